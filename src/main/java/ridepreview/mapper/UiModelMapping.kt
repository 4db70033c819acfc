/*
 * Converts the stored ride-preview config and price types into their UI models by copying fields
 * one for one. Nested values go through the matching toUiModel in this file, and nullable ones are
 * converted only when present. Lists and maps become immutable collections.
 * RidePreviewServiceConfig.toUiModel pulls in the guide, feature, request-description and
 * passenger-count conversions, while RidePreviewServicePrice.toUiModel uses PriceShare.toUiModel
 * for its min and max prices.
 */
package ridepreview.mapper

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import ridepreview.PickUpSuggestionsUiModel
import ridepreview.AddressWithLocationUiModel
import ridepreview.RidePreviewWelcomeItemUiModel
import ridepreview.RidePreviewServicePriceUiModel
import ridepreview.PriceShareUiModel
import ridepreview.PassengerCountConfigUiModel
import ridepreview.RidePreviewServiceConfigUiModel
import ridepreview.RidePreviewServiceGuideUiModel
import ridepreview.RidePreviewRequestDescriptionUiModel
import ridepreview.FeatureConfigUiModel
import ridepreview.RidePreviewServiceFeaturesConfigUiModel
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

fun RidePreviewWelcomeItem.toUiModel() = RidePreviewWelcomeItemUiModel(
    title = title,
    description = description,
    imageUrl = imageUrl
)

/**
 * discountType, minPrice and maxPrice are converted only when non-null and stay null otherwise;
 * the other price fields are copied unchanged.
 */
fun RidePreviewServicePrice.toUiModel() = RidePreviewServicePriceUiModel(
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
fun RidePreviewServiceConfig.toUiModel() = RidePreviewServiceConfigUiModel(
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
fun RidePreviewServiceGuide.toUiModel() = RidePreviewServiceGuideUiModel(
    title = title,
    rules = rules.toImmutableList(),
    insuranceNote = insuranceNote
)

fun RidePreviewRequestDescription.toUiModel() = RidePreviewRequestDescriptionUiModel(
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
fun RidePreviewServiceFeaturesConfig.toUiModel() =
    RidePreviewServiceFeaturesConfigUiModel(
        singleDestination = singleDestination.mapValues { it.value.toUiModel() }.toImmutableMap(),
        multiDestination = multiDestination.mapValues { it.value.toUiModel() }.toImmutableMap()
    )
