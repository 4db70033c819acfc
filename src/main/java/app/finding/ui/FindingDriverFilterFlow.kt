package app.finding.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Each collect re-collects rideFlow through the status filter, so nothing is shared.
 */
class FindingDriverFilterFlow(
    private val rideFlow: Flow<Ride>
) : Flow<Ride> {
    override suspend fun collect(collector: FlowCollector<Ride>) {
        rideFlow.collect(FindingDriverFilterCollector(collector))
    }
}
