/*
 * Logs a return-to-navigation click, tagged with the current trip id and the given type, when the
 * view model's gate allows it.
 */
package app.bellaza.routing

import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.bellaza.returntonavigation.ReturnToNavigationClickData
import app.bellaza.returntonavigation.ReturnToNavigationType

class LogReturnToNavigationJob(
    private val viewModel: RoutingViewModel,
    private val returnToNavigationType: ReturnToNavigationType,
) {

    // ---- PUBLIC API ----

    suspend fun run() {
        // A false gate skips building the entry entirely, so getTripId is not called.
        if (!viewModel.canLogReturnToNavigationClick()) {
            return
        }

        // The trip id is read at the moment run executes, not when the job is constructed.
        val clientSideData = ClientSideData(
            actionLogType = ActionLogType.TYPE_RETURN_TO_NAVIGATION_CLICK,
            returnToNavigationClickData = ReturnToNavigationClickData(
                tripId = viewModel.getTripId(),
                type = returnToNavigationType
            )
        )

        viewModel.addLog(clientSideData)
    }
}
