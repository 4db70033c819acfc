package app.finding.ui

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class FindingDriverFilterCollector(
    private val collector: FlowCollector<Ride>
) : FlowCollector<Ride> {
    override suspend fun emit(value: Ride) {
        // Rides in any other status are dropped, so downstream only sees FINDING_DRIVER rides.
        if (value.status == RideStatus.FINDING_DRIVER) {
            collector.emit(value)
        }
    }
}
