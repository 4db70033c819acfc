package app.ride.tracking

import analytics4.log
import task.IntTask
import ridepreview.analytics.peykRidePreviewSelectReDirectHomeEvent

/**
 * Logs that the user accepted the redirection from the delivery ride preview to the home page.
 */
class RidePreviewHomeRedirectTracker(
    private val getUserIdUseCase: IntTask,
) {
    fun execute() {
        // User id is read on every call, not at construction.
        log(peykRidePreviewSelectReDirectHomeEvent(getUserIdUseCase.execute()))
    }
}
