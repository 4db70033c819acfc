package ridepreview.viewmodel

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import taxi.tap30.passenger.domain.entity.RideRequestRiderDto
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

internal class RetryRidePreviewScope(
    private val viewModel: RidePreviewViewModel,
) {

    /**
     * Fetches again from the params use case, so a retry rebuilds the request with fresh metadata
     * and the current rider.
     */
    suspend operator fun invoke() {
        // Suspends until the params use case emits a non-null value and takes only that first one.
        val originDestination = viewModel.ridePreviewParamsUseCase.execute()
            .filterNotNull()
            .first()

        viewModel.fetchRidePreview(
            RidePreviewRequest(
                originDestination.origin,
                originDestination.destinations,
                originDestination.waitingTime,
                originDestination.hasReturn,
                viewModel.gateway,
                viewModel.ridePreviewRequestMetadata.execute(
                    viewModel.gateway,
                    originDestination.previewType,
                ),
                RideRequestRiderDto.newInstanceIfNotNull(
                    viewModel.currentRiderId,
                ),
                originDestination.silentMode,
                originDestination.needTrunk,
            ),
        )
    }
}
