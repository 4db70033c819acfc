/*
 * Converts the stored ride-preview config and price types into their UI models by copying fields
 * one for one. Nested values go through the matching toUiModel in this file, and nullable ones are
 * converted only when present. Lists and maps become immutable collections.
 * TorvaVexServiceConfig.toUiModel pulls in the guide, feature, request-description and
 * passenger-count conversions, while TorvaVexServicePrice.toUiModel uses PriceShare.toUiModel
 * for its min and max prices.
 */
package torvavex.mapper

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import torvavex.PickUpSuggestionsUiModel
import torvavex.AddressWithLocationUiModel
import torvavex.TorvaVexWelcomeItemUiModel
import torvavex.TorvaVexServicePriceUiModel
import torvavex.PriceShareUiModel
import torvavex.PassengerCountConfigUiModel
import torvavex.TorvaVexServiceConfigUiModel
import torvavex.TorvaVexServiceGuideUiModel
import torvavex.TorvaVexRequestDescriptionUiModel
import torvavex.FeatureConfigUiModel
import torvavex.TorvaVexServiceFeaturesConfigUiModel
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
 * Each price goes through its own toUiModel and the result becomes an immutable list; eta is
 * passed through unchanged.
 */
fun PickUpSuggestions.toUiModel() = PickUpSuggestionsUiModel(
    location = location.toCoordinatesUiModel(),
    prices = prices.map { it.toUiModel() }.toImmutableList(),
    eta = eta
)

/**
 * Only the location is converted; the address is copied as is.
 */
fun AddressWithLocation.toUiModel() = AddressWithLocationUiModel(
    address = address,
    location = location.toCoordinatesUiModel()
)

fun TorvaVexWelcomeItem.toUiModel() = TorvaVexWelcomeItemUiModel(
    title = title,
    description = description,
    imageUrl = imageUrl
)

/**
 * discountType, minPrice and maxPrice are converted only when non-null and stay null otherwise;
 * the other price fields are copied unchanged.
 */
fun TorvaVexServicePrice.toUiModel() = TorvaVexServicePriceUiModel(
    passengerShare = passengerShare,
    discount = discount,
    discountType = discountType?.toDiscountTypeUiModel(),
    numberOfPassengers = numberOfPassengers,
    discountPercentage = discountPercentage,
    type = type,
    minPrice = minPrice?.toUiModel(),
    maxPrice = maxPrice?.toUiModel()
)

/**
 * Gives the bounds used for minPrice and maxPrice of a service price.
 */
fun PriceShare.toUiModel() = PriceShareUiModel(
    passengerShare = passengerShare,
    discount = discount,
)

/**
 * guide and featuresConfig are non-null in the stored config and always converted, while
 * requestDescription and passengerCountConfig may be absent and then map to null. The source field
 * featuresConfig lands in featureConfig.
 */
fun TorvaVexServiceConfig.toUiModel() = TorvaVexServiceConfigUiModel(
    title = title,
    categoryType = categoryType,
    color = color,
    iconUrl = iconUrl,
    requestTitle = requestTitle,
    guide = guide.toUiModel(),
    mapCarIconUrl = mapCarIconUrl,
    featuresConfig = featuresConfig.toUiModel(),
    requestDescription = requestDescription?.toUiModel(),
    receiverInfo = receiverInfo,
    destinationsLimit = destinationsLimit,
    safetyAvailability = safetyAvailability,
    passengerCountConfig = passengerCountConfig?.toUiModel()
)

/**
 * Copies the passenger limit and its message unchanged.
 */
fun PassengerCountConfig.toUiModel()= PassengerCountConfigUiModel(
    maxPassengerCount = maxPassengerCount,
    message = message
)

/**
 * rules becomes an immutable list; title and insuranceNote are copied.
 */
fun TorvaVexServiceGuide.toUiModel() = TorvaVexServiceGuideUiModel(
    title = title,
    rules = rules.toImmutableList(),
    insuranceNote = insuranceNote
)

fun TorvaVexRequestDescription.toUiModel() = TorvaVexRequestDescriptionUiModel(
    title = title,
    description = description,
    hint = hint
)

/**
 * Only the enable flag is carried over.
 */
fun FeatureConfig.toUiModel() = FeatureConfigUiModel(isEnable = isEnable)

/**
 * mapValues keeps every key and converts each FeatureConfig, so a key k holding a config with
 * isEnable true becomes k holding FeatureConfigUiModel(isEnable = true). The single-destination
 * and multi-destination maps are converted independently and may hold different keys.
 */
fun TorvaVexServiceFeaturesConfig.toUiModel() =
    TorvaVexServiceFeaturesConfigUiModel(
        singleDestination = singleDestination.mapValues { it.value.toUiModel() }.toImmutableMap(),
        multiDestination = multiDestination.mapValues { it.value.toUiModel() }.toImmutableMap()
    )
