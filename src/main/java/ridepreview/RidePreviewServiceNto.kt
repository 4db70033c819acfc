/*
 * Groups everything one ride-preview service option needs for display: its configuration,
 * currency, availability, price options, pickup suggestions, route addresses and welcome items.
 */
package ridepreview

import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Currency

/**
 * Several fields are nullable, so an unknown value stays distinct from an empty list or false.
 */
data class RidePreviewServiceNto(
    val ridePreviewServiceConfig: RidePreviewServiceConfigUiModel,
    val currency: Currency,
    val key: RidePreviewServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<RidePreviewServicePriceUiModel>,
    val pickupSuggestions: ImmutableList<PickUpSuggestionsUiModel>,
    val pickUpLocation: AddressWithLocationUiModel?,
    val dropOffLocations: List<AddressWithLocationUiModel>?,
    val welcomeItems: ImmutableList<RidePreviewWelcomeItemUiModel>?,
    val isAuthenticationRequired: Boolean?,
)
