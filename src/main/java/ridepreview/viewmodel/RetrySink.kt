/*
 * Each Unit emitted to this collector triggers the view model's retry call.
 */
package ridepreview.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class RetrySink(
    private val viewModel: RidePreviewViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.retryGettingTorvaVex()
    }
}
