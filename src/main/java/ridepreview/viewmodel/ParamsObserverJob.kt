package ridepreview.viewmodel

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

/**
 * Observes the ride preview params and passes each one with a new request id
 * to the set ride preview param use case.
 */
class ParamsObserverJob(
    private val viewModel: RidePreviewViewModel
) {
    suspend fun observe() {

        // Null params are dropped, and consecutive params with the same request id are submitted
        // once even if their data differs.
        val requestIds = viewModel.currentParamsFlow
            .filterNotNull()
            .distinctUntilChangedBy(RequestIdSelector)
        val requests = RequestFlow(requestIds)
        requests.collect(RequestSink(viewModel))
    }

}
