package ridepreview.usecase

import kotlinx.coroutines.flow.StateFlow
import ridepreview.SelectedServiceRidePreview

/**
 * Gives the ride preview service that the user has selected, as a stream; null until one is
 * selected.
 */
interface GetSelectedServiceRidePreviewUseCase {
    fun execute(): StateFlow<SelectedServiceRidePreview?>
}
