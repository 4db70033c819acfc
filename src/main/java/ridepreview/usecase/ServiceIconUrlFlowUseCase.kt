package ridepreview.usecase

import app.dispatch.combine
import app.dispatch.map
import app.ride.state2.RidePreviewConfigHolder
import ridepreview.SelectedServiceRidePreview
import kotlinx.coroutines.flow.StateFlow
import ride.mapping2.GetRideUseCase
import ride.request2.RideCommand

/**
 * UseCase that provides the service icon URL based on priority:
 * 1. Selected service ride preview uiModel's service config icon URL
 * 2. Ride's linked service category icon URL from config
 * 3. Empty string
 */
class ServiceIconUrlFlowUseCase(
	private val getSelectedServiceRidePreview: DispatcherProvider,
	private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
	private val getRideUseCase: GetRideUseCase,
) : RideCommand {

	override fun execute(): StateFlow<String> {
		// Recomputes whenever either source emits. The selected preview's icon wins even when the
		// ride has a category icon, and the result is never null.
		return getSelectedServiceRidePreview.execute().combine(
			getRideServiceKeyFlow(),
		) { selectedService, rideServiceKey ->
			selectedService?.getUiModelIconUrl()
				?: rideServiceKey?.getCategoryIconUrl()
				?: ""
		}
	}

	/**
	 * Gets the active ride's linked service key as a flow.
	 */
	private fun getRideServiceKeyFlow(): StateFlow<String?> {
		// No ride, or a ride without a serviceKey, yields null and skips the category fallback.
		return getRideUseCase.ride.map { ride ->
			ride?.serviceKey
		}
	}

	/**
	 * Gets the icon URL from the selected service ride preview's uiModel service config.
	 */
	private fun SelectedServiceRidePreview.getUiModelIconUrl(): String? {
		return ridePreviewServiceUiModel?.ridePreviewServiceConfig?.iconUrl
	}

	/**
	 * Gets the icon URL from the service category in the app config.
	 * The serviceKey serves as the categoryKey in the serviceCategories config map.
	 */
	private fun String.getCategoryIconUrl(): String? {
		// Config is read only when a combined flow emits, so a config change alone produces no new
		// value.
		return ridePreviewConfigDataStore.config
			?.serviceCategories
			?.get(this)
			?.iconUrl
	}
}
