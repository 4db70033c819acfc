/*
 * Reduces each prebook ride state to whether its ride history is loading, and emits that flag
 * downstream for LoadingStateFlow.
 */
package app.orderhistory.ui

import app.paging.isLoading
import kotlinx.coroutines.flow.FlowCollector
import ridehistory.PrebookRideViewModel

class LoadingMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PrebookRideViewModel.State> {

    override suspend fun emit(value: PrebookRideViewModel.State) {
        collector.emit(value.rideHistory.isLoading())
    }
}
