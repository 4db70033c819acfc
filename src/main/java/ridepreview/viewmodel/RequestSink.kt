package ridepreview.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.RidePreviewRequestData

/**
 * Sink for [RidePreviewViewModel] that passes each [RidePreviewRequestData] to the set ride preview param use case.
 * */
class RequestSink(
    private val viewModel: RidePreviewViewModel
) : FlowCollector<RidePreviewRequestData> {
    /**
     * Each request reaches the use case unchanged; deduplication is left to the upstream flow.
     */
    override suspend fun emit(data: RidePreviewRequestData) {
        viewModel.setRidePreviewParamUseCase.execute(data)
    }
}
