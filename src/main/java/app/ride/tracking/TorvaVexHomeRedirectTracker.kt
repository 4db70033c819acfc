package app.ride.tracking

import analytics4.log
import task.IntTask
import torvavex.analytics.peykTorvaVexSelectReDirectHomeEvent

/**
 * Logs that the user accepted the redirection from the delivery ride preview to the home page.
 */
class TorvaVexHomeRedirectTracker(
    private val getUserIdUseCase: IntTask,
) {
    fun execute() {
        // User id is read on every call, not at construction.
        log(peykTorvaVexSelectReDirectHomeEvent(getUserIdUseCase.execute()))
    }
}
