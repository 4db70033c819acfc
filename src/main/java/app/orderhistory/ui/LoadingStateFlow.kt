/*
 * Exposes loading flags derived from prebook ride states, mapping each state through
 * LoadingMapCollector once the flow is collected.
 */
package app.orderhistory.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ridehistory.PrebookRideViewModel

class LoadingStateFlow(
    private val source: Flow<PrebookRideViewModel.State>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingMapCollector(collector))
    }
}
