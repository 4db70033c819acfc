/*
 * Adapts a ride flow into a Result flow. Each collect call collects the ride flow afresh, through
 * a new BatchStatusMapCollector bound to the view model.
 */
package app.finding.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride

class BatchStatusMapFlow(
    private val filteredRideFlow: Flow<Ride>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        filteredRideFlow.collect(BatchStatusMapCollector(collector, viewModel))
    }
}
