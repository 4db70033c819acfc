/*
 * Logs an urgent-request analytics event for a ride, tagged with the current user id, the ride's
 * id and its passenger share.
 */
package urgentride

import analytics4.log
import analytics4.urgentRequestEvent
import taxi.tap30.passenger.domain.entity.Ride
import app.config4.UserIdUseCase as GetUserIdUseCase

class UrgentRideEventLogger(private val getUserIdUseCase: GetUserIdUseCase) {

    /**
     * The user id is fetched again on every call, not cached when the logger is built.
     */
    fun execute(ride: Ride) {
        log(
            urgentRequestEvent(
                userId = getUserIdUseCase.execute(),
                rideId = ride.id.id,
                passengerShare = ride.passengerShare
            )
        )
    }

}
