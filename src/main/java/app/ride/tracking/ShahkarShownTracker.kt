package app.ride.tracking

import analytics4.log
import task.IntTask
import ridepreview.analytics.ShahkarEvents

/**
 * Logs that the identity (Shahkar) verification error was shown on the ride preview.
 */
class ShahkarShownTracker(
    private val getUserIdUseCase: IntTask,
) {
    fun execute() {
        log(ShahkarEvents.shahkarShownEvent(getUserIdUseCase.execute()))
    }
}
