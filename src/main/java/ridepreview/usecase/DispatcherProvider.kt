package ridepreview.usecase

import ridepreview.SelectedServiceRidePreview
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the currently selected service ride preview as a stream (see
 * SelectedServiceRidePreviewSource); the value is null until a service is selected.
 */
interface DispatcherProvider {
    fun execute(): StateFlow<SelectedServiceRidePreview?>
}
