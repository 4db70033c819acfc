/*
 * Gives read access to the selected service ride preview by returning the store's stream directly;
 * SetSelectedServiceRidePreviewUseCase writes to the same store.
 */
package ridepreview.usecase

import kotlinx.coroutines.flow.StateFlow
import app.ride.preview.SelectedRidePreviewStore
import ridepreview.SelectedServiceRidePreview

class GetSelectedServiceRidePreviewUseCaseImpl(
  private val selectedServiceRidePreviewRepository: SelectedRidePreviewStore,
) : GetSelectedServiceRidePreviewUseCase {
  override fun execute(): StateFlow<SelectedServiceRidePreview?> = selectedServiceRidePreviewRepository.selectedServiceRidePreview
}
