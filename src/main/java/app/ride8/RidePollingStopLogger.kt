/*
 * Logs a ride-polling-service-stopped event tagged with the injected IntTask's current value.
 */
package app.ride8

import analytics4.log
import analytics4.ridePollingServiceStopped
import task.IntTask

class RidePollingStopLogger(
    private val getUserIdUseCase: IntTask
) {

    fun execute() {
        log(ridePollingServiceStopped(getUserIdUseCase.execute()))
    }
}
