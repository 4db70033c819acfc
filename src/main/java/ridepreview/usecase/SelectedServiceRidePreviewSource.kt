package ridepreview.usecase

import ridepreview.SelectedServiceRidePreview
import app.ride.preview.SelectedRidePreviewStore as SelectedRidePreviewHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * UseCase to get the currently selected service ride preview.
 */
class SelectedServiceRidePreviewSource(
	private val selectedServiceRidePreviewRepository: SelectedRidePreviewHolder,
) : DispatcherProvider {
	/**
	 * Exposes the repository's flow itself. Its value may be null, and consumers must handle that.
	 */
	override fun execute(): StateFlow<SelectedServiceRidePreview?> {
		return selectedServiceRidePreviewRepository.selectedServiceRidePreview
	}
}
