package app.ride.tracking

import analytics4.log
import task.IntTask
import ridepreview.analytics.peykRidePreviewReDirectCancelEvent

/**
 * Logs that the user declined the redirection from the delivery ride preview.
 */
class RidePreviewCancelTracker(
    private val getUserIdUseCase: IntTask,
) {
    fun execute() {
        // User id is read on every call, not at construction.
        log(peykRidePreviewReDirectCancelEvent(getUserIdUseCase.execute()))
    }
}
