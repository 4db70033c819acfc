package app.ride.ui

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.datastore.PickUpSuggestions

/**
 * dropOffLocations may be null as a whole and may also hold null entries; isAuthenticationRequired
 * is nullable, so null stays distinct from false.
 */
@StabilityInferred(parameters = 0)
data class TorvaVexServiceNto(
    val torvaVexServiceConfig: TorvaVexServiceConfigUiModel,
    val currency: Currency,
    val key: TorvaVexServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<TorvaVexServicePriceUiModel>,
    val pickupSuggestions: ImmutableList<PickUpSuggestions>,
    val pickUpLocation: AddressWithLocationUiModel?,
    val dropOffLocations: List<AddressWithLocationUiModel?>?,
    val welcomeItems: ImmutableList<TorvaVexWelcomeItem>?,
    val isAuthenticationRequired: Boolean?
)
