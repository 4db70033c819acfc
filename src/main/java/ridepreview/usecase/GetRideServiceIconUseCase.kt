/*
 * Produces a stream of the icon URL for the ride service on screen by combining the selected
 * service preview with the active ride's service key. The selected service's configured icon wins,
 * and the config data store's category icon for the ride's key is the fallback.
 */
package ridepreview.usecase

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import app.ride.state2.RidePreviewConfigHolder as RidePreviewConfigDataStore
import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import ridepreview.SelectedServiceRidePreview
import ridepreview.ServiceIconSource

class GetRideServiceIconUseCase(
  private val getSelectedServiceRidePreview: GetSelectedServiceRidePreviewUseCase,
  private val ridePreviewConfigDataStore: RidePreviewConfigDataStore,
  private val getRideUseCase: GetActiveRideUseCase,
) : ServiceIconSource {

  /**
   * When neither source has an icon, an empty string is emitted rather than null, so collectors
   * always get a String.
   */
  override fun execute(): Flow<String> = combine(
    getSelectedServiceRidePreview.execute(),
    getRideServiceKeyFlow(),
  ) { selectedService, serviceKey ->
    selectedServiceIconUrl(selectedService)
      ?: fallbackIconUrl(serviceKey)
      ?: ""
  }

  private fun getRideServiceKeyFlow(): Flow<String?> = getRideUseCase.getRide().map { ride ->
    ride?.serviceKey
  }

  /**
   * A null service key, a missing config or an unknown category all yield null here, which lets
   * the empty-string default apply.
   */
  private fun fallbackIconUrl(serviceKey: String?): String? =
    ridePreviewConfigDataStore.config?.serviceCategories?.get(serviceKey)?.iconUrl

  private fun selectedServiceIconUrl(selectedService: SelectedServiceRidePreview?): String? =
    selectedService?.ridePreviewServiceUiModel?.ridePreviewServiceConfig?.iconUrl
}
