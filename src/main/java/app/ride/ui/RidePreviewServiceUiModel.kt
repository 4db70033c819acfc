package app.ride.ui

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import app.profile2.Keyed
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem

/**
 * Represents a ride preview service.
 *
 * @property ridePreviewServiceConfig The ride preview service configuration.
 * @property currency The currency of the ride preview service.
 * @property key The key of the ride preview service.
 * @property isAvailable Whether the ride preview service is available.
 * @property notAvailableText The message to display when the ride preview service is not available.
 * @property subtitle The subtitle of the ride preview service.
 * @property prices The prices of the ride preview service.
 * @property pickupSuggestions Suggested pickup locations for the ride preview service.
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
    val pickupSuggestions: ImmutableList<PickUpSuggestions>,
    val pickUpLocation: AddressWithLocationUiModel?,
    val dropOffLocations: ImmutableList<AddressWithLocationUiModel>?,
    val welcomeItems: ImmutableList<RidePreviewWelcomeItem>?,
    val isAuthenticationRequired: Boolean?,
    val deliveryPackageDetailOptions: DeliveryPackageDetailOptionsUiModel?,
    val badge: ServiceBadge? = null,
    val onboarding: ServiceOnboarding? = null,
) : Keyed
