package ridepreview.mapping

import app.ride.ui.AddressWithLocationUiModel
import app.ride.ui.FeatureConfigUiModel
import app.ride.ui.PassengerCountConfigUiModel
import app.ride.ui.PickUpSuggestionsUiModel
import app.ride.ui.PriceShareUiModel
import app.ride.ui.RidePreviewRequestDescriptionUiModel
import app.ride.ui.RidePreviewServiceConfigUiModel
import app.ride.ui.RidePreviewServiceFeaturesConfigUiModel
import app.ride.ui.RidePreviewServiceGuideUiModel
import app.ride.ui.RidePreviewServicePriceUiModel
import app.ride.ui.RidePreviewWelcomeItemUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import multirequest.mapper.toDiscountTypeUiModel
import ridepreview.viewmodel.toCoordinatesUiModel
import taxi.tap30.passenger.datastore.FeatureConfig
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.PriceShare
import taxi.tap30.passenger.datastore.RidePreviewRequestDescription
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.datastore.RidePreviewServiceFeaturesConfig
import taxi.tap30.passenger.datastore.RidePreviewServiceGuide
import taxi.tap30.passenger.datastore.RidePreviewServicePrice
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem
import taxi.tap30.passenger.domain.entity.PassengerCountConfig
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.AddressWithLocation

/**
 * discountType, minPrice and maxPrice are optional and stay null when absent. The other fields are
 * copied unchanged.
 */
fun RidePreviewServicePrice.toUiModel(): RidePreviewServicePriceUiModel {
    return RidePreviewServicePriceUiModel(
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

fun RidePreviewWelcomeItem.toUiModel() = RidePreviewWelcomeItemUiModel(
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
fun RidePreviewServiceConfig.toUiModel() = RidePreviewServiceConfigUiModel(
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
fun RidePreviewServiceFeaturesConfig.toUiModel() = RidePreviewServiceFeaturesConfigUiModel(
    singleDestination = singleDestination.mapValues { (_, value) -> value.toUiModel() }
        .toImmutableMap(),
    multiDestination = multiDestination.mapValues { (_, value) -> value.toUiModel() }
        .toImmutableMap(),
)

fun FeatureConfig.toUiModel() = FeatureConfigUiModel(
    isEnable = isEnable
)

fun RidePreviewRequestDescription.toUiModel() = RidePreviewRequestDescriptionUiModel(
    title = title,
    description = description,
    hint = hint
)

/**
 * rules is copied into an immutable list in the same order.
 */
fun RidePreviewServiceGuide.toUiModel() = RidePreviewServiceGuideUiModel(
    title = title,
    rules = rules.toImmutableList(),
    insuranceNote = insuranceNote
)

fun PassengerCountConfig.toUiModel() = PassengerCountConfigUiModel(
    maxPassengerCount = maxPassengerCount,
    message = message,
)
