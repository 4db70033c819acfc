/*
 * Writes the chosen service ride preview into the selected preview store, whose stream
 * GetSelectedServiceRidePreviewUseCaseImpl returns to readers such as the icon and prebook use
 * cases.
 */
package ridepreview.usecase

import app.ride.preview.SelectedRidePreviewStore
import ridepreview.SelectedServiceRidePreview
import ridepreviewscreen.SelectedServiceWriter

class SetSelectedServiceRidePreviewUseCase(
  private val selectedServiceRidePreviewRepository: SelectedRidePreviewStore,
) : SelectedServiceWriter {
  override fun execute(selectedService: SelectedServiceRidePreview) {
    selectedServiceRidePreviewRepository.setSelectedServiceRidePreview(selectedService)
  }
}
