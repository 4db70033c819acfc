/*
 * Groups everything one ride-preview service option needs for display: its configuration,
 * currency, availability, price options, pickup suggestions, route addresses and welcome items.
 */
package torvavex

import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Currency

/**
 * Several fields are nullable, so an unknown value stays distinct from an empty list or false.
 */
data class TorvaVexServiceNto(
    val torvaVexServiceConfig: TorvaVexServiceConfigUiModel,
    val currency: Currency,
    val key: TorvaVexServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<TorvaVexServicePriceUiModel>,
    val pickupSuggestions: ImmutableList<PickUpSuggestionsUiModel>,
    val pickUpLocation: AddressWithLocationUiModel?,
    val dropOffLocations: List<AddressWithLocationUiModel>?,
    val welcomeItems: ImmutableList<TorvaVexWelcomeItemUiModel>?,
    val isAuthenticationRequired: Boolean?,
)
