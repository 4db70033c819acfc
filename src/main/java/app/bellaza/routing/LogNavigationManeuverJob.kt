/*
 * Sends one navigation maneuver analytics entry carrying the given maneuver data, but only when
 * the view model permits it.
 */
package app.bellaza.routing

import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.bellaza.returntonavigation.NavigationManeuverData

class LogNavigationManeuverJob(
    private val viewModel: RoutingViewModel,
    private val navigationManeuverData: NavigationManeuverData,
) {

    // ---- PUBLIC API ----

    suspend fun run() {
        // When the gate is false, nothing is built or added, so run has no effect.
        if (!viewModel.canLogNavigationManeuver()) {
            return
        }

        // Only the log type and the maneuver data are set here; no trip id is attached.
        val clientSideData = ClientSideData(
            actionLogType = ActionLogType.TYPE_NAVIGATION_MANEUVER,
            navigationManeuverData = navigationManeuverData
        )
        viewModel.addLog(clientSideData)
    }
}
