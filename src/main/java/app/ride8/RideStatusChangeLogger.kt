/*
 * Logs a ride status change event built from the IntTask's current value and the new RideStatus.
 */
package app.ride8

import analytics4.log
import analytics4.rideStatusChanged
import task.IntTask
import taxi.tap30.passenger.domain.entity.RideStatus

class RideStatusChangeLogger(
    private val getUserIdUseCase: IntTask
) {

    fun execute(status: RideStatus) {
        log(rideStatusChanged(getUserIdUseCase.execute(), status))
    }
}
