package app.ride.ui

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem
import taxi.tap30.passenger.datastore.PickUpSuggestions

/**
 * dropOffLocations may be null as a whole and may also hold null entries; isAuthenticationRequired
 * is nullable, so null stays distinct from false.
 */
@StabilityInferred(parameters = 0)
data class RidePreviewServiceNto(
    val ridePreviewServiceConfig: RidePreviewServiceConfigUiModel,
    val currency: Currency,
    val key: RidePreviewServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<RidePreviewServicePriceUiModel>,
    val pickupSuggestions: ImmutableList<PickUpSuggestions>,
    val pickUpLocation: AddressWithLocationUiModel?,
    val dropOffLocations: List<AddressWithLocationUiModel?>?,
    val welcomeItems: ImmutableList<RidePreviewWelcomeItem>?,
    val isAuthenticationRequired: Boolean?
)
