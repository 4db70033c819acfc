package app.ride.tracking

import analytics4.log
import task.IntTask
import taxi.tap30.passenger.domain.entity.Ride
import ridepreview.analytics.rideRequestEvent

/**
 * Logs the ride that a ride request has just created.
 */
class RideRequestTracker(
    private val getUserIdUseCase: IntTask,
) {
    fun execute(ride: Ride) {
        log(rideRequestEvent(ride, getUserIdUseCase.execute()))
    }
}
