package torvavex.mapping

import app.ride.ui.AddressWithLocationUiModel
import app.ride.ui.FeatureConfigUiModel
import app.ride.ui.PassengerCountConfigUiModel
import app.ride.ui.PickUpSuggestionsUiModel
import app.ride.ui.PriceShareUiModel
import app.ride.ui.TorvaVexRequestDescriptionUiModel
import app.ride.ui.TorvaVexServiceConfigUiModel
import app.ride.ui.TorvaVexServiceFeaturesConfigUiModel
import app.ride.ui.TorvaVexServiceGuideUiModel
import app.ride.ui.TorvaVexServicePriceUiModel
import app.ride.ui.TorvaVexWelcomeItemUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import multirequest.mapper.toDiscountTypeUiModel
import torvavex.viewmodel.toCoordinatesUiModel
import taxi.tap30.passenger.datastore.FeatureConfig
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.PriceShare
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceFeaturesConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.PassengerCountConfig
import taxi.tap30.passenger.torvavex.redesign.domain.dto.AddressWithLocation

/**
 * discountType, minPrice and maxPrice are optional and stay null when absent. The other fields are
 * copied unchanged.
 */
fun TorvaVexServicePrice.toUiModel(): TorvaVexServicePriceUiModel {
    return TorvaVexServicePriceUiModel(
        passengerShare = passengerShare,
        discount = discount,
        discountType = discountType?.toDiscountTypeUiModel(),
        numberOfPassengers = numberOfPassengers,
        discountPercentage = discountPercentage,
        type = type,
        minPrice = minPrice?.toUiModel(),
        maxPrice = maxPrice?.toUiModel()
    )
}

fun PriceShare.toUiModel() = PriceShareUiModel(
    passengerShare = passengerShare,
    discount = discount,
)

/**
 * Only the location needs conversion. The address is passed through unchanged.
 */
fun AddressWithLocation.toUiModel() = AddressWithLocationUiModel(
    address = address,
    location = location.toCoordinatesUiModel()
)

fun TorvaVexWelcomeItem.toUiModel() = TorvaVexWelcomeItemUiModel(
    title = title,
    description = description,
    imageUrl = imageUrl,
)

/**
 * Each price is converted one by one, so the result keeps the source's count and order.
 */
fun PickUpSuggestions.toUiModel() = PickUpSuggestionsUiModel(
    location = location.toCoordinatesUiModel(),
    prices = this.prices.map { it.toUiModel() }.toImmutableList(),
    eta = eta,
)

/**
 * guide and featuresConfig are required here and converted directly. requestDescription and
 * passengerCountConfig are optional and become null when missing.
 */
fun TorvaVexServiceConfig.toUiModel() = TorvaVexServiceConfigUiModel(
    title = title,
    categoryType = categoryType,
    color = color,
    iconUrl = iconUrl,
    requestTitle = requestTitle,
    guide = this.guide.toUiModel(),
    mapCarIconUrl = mapCarIconUrl,
    featuresConfig = featuresConfig.toUiModel(),
    requestDescription = requestDescription?.toUiModel(),
    receiverInfo = receiverInfo,
    destinationsLimit = destinationsLimit,
    safetyAvailability = safetyAvailability,
    passengerCountConfig = passengerCountConfig?.toUiModel()
)

/**
 * Keys are kept as they are and only the values are converted, so a feature looked up by key in
 * the source is found under the same key in the result.
 */
fun TorvaVexServiceFeaturesConfig.toUiModel() = TorvaVexServiceFeaturesConfigUiModel(
    singleDestination = singleDestination.mapValues { (_, value) -> value.toUiModel() }
        .toImmutableMap(),
    multiDestination = multiDestination.mapValues { (_, value) -> value.toUiModel() }
        .toImmutableMap(),
)

fun FeatureConfig.toUiModel() = FeatureConfigUiModel(
    isEnable = isEnable
)

fun TorvaVexRequestDescription.toUiModel() = TorvaVexRequestDescriptionUiModel(
    title = title,
    description = description,
    hint = hint
)

/**
 * rules is copied into an immutable list in the same order.
 */
fun TorvaVexServiceGuide.toUiModel() = TorvaVexServiceGuideUiModel(
    title = title,
    rules = rules.toImmutableList(),
    insuranceNote = insuranceNote
)

fun PassengerCountConfig.toUiModel() = PassengerCountConfigUiModel(
    maxPassengerCount = maxPassengerCount,
    message = message,
)
