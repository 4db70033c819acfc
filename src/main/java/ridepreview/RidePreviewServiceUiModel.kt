/*
 * Describes one service option on the ride preview screen: its config, currency, availability,
 * prices, pickup and drop-off addresses, and optional extras.
 */
package ridepreview

import androidx.compose.runtime.Stable
import app.profile2.Keyed
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Currency

/**
 * The key overrides the one Keyed declares, and only badge and onboarding default to null, so
 * every other nullable field must be passed explicitly.
 */
@Stable
data class RidePreviewServiceUiModel(
    val ridePreviewServiceConfig: RidePreviewServiceConfigUiModel,
    val currency: Currency,
    override val key: RidePreviewServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: ImmutableList<RidePreviewServicePriceUiModel>,
    val pickupSuggestions: ImmutableList<PickUpSuggestionsUiModel>,
    val pickUpLocation: AddressWithLocationUiModel?,
    val dropOffLocations: ImmutableList<AddressWithLocationUiModel>?,
    val welcomeItems: ImmutableList<RidePreviewWelcomeItemUiModel>?,
    val isAuthenticationRequired: Boolean?,
    val deliveryPackageDetailOptions: DeliveryPackageDetailOptionsUiModel?,
    val badge: ServiceBadge? = null,
    val onboarding: ServiceOnboarding? = null
) : Keyed
