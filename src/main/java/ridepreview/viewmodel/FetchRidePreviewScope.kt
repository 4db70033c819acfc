package ridepreview.viewmodel

import ridepreview.RidePreviewData
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

internal class FetchRidePreviewScope(
    private val viewModel: RidePreviewViewModel,
    private val request: RidePreviewRequest,
) {

    /**
     * Returns the use case result directly, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(): RidePreviewData {
        return viewModel.ridePreviewUseCase.getRidePreview(
            request,
        )
    }
}
