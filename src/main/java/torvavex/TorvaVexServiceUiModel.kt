/*
 * Describes one service option on the ride preview screen: its config, currency, availability,
 * prices, pickup and drop-off addresses, and optional extras.
 */
package torvavex

import androidx.compose.runtime.Stable
import app.profile2.Keyed
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Currency

/**
 * The key overrides the one Keyed declares, and only badge and onboarding default to null, so
 * every other nullable field must be passed explicitly.
 */
@Stable
data class TorvaVexServiceUiModel(
    val torvaVexServiceConfig: TorvaVexServiceConfigUiModel,
    val currency: Currency,
    override val key: TorvaVexServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: ImmutableList<TorvaVexServicePriceUiModel>,
    val pickupSuggestions: ImmutableList<PickUpSuggestionsUiModel>,
    val pickUpLocation: AddressWithLocationUiModel?,
    val dropOffLocations: ImmutableList<AddressWithLocationUiModel>?,
    val welcomeItems: ImmutableList<TorvaVexWelcomeItemUiModel>?,
    val isAuthenticationRequired: Boolean?,
    val deliveryPackageDetailOptions: DeliveryPackageDetailOptionsUiModel?,
    val badge: ServiceBadge? = null,
    val onboarding: ServiceOnboarding? = null
) : Keyed
