/*
 * Logs a traffic plan on or off change for the current trip, always marking the change as made
 * from navigation, if the view model's gate allows it.
 */
package app.bellaza.routing

import analytics.setting.PlanState
import analytics.setting.PlanStateChangePlace
import analytics.setting.TrafficPlanStateChangeData
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData

class LogTrafficPlanStateJob(
    private val viewModel: RoutingViewModel,
    private val enabled: Boolean,
) {

    // ---- PUBLIC API ----

    suspend fun run() {
        // A false gate returns before any data is read or built.
        if (!viewModel.canLogTrafficPlanStateChange()) {
            return
        }

        val clientSideData = ClientSideData(
            actionLogType = ActionLogType.TYPE_TRAFFIC_PLAN_STATE_CHANGE,
            trafficPlanStateChangeData = TrafficPlanStateChangeData(
                tripId = viewModel.getTripId(),
                state = if (enabled) {
                    PlanState.PLAN_STATE_ON
                } else {
                    PlanState.PLAN_STATE_OFF
                },
                planStateChangePlace = PlanStateChangePlace.PLAN_STATE_CHANGE_PLACE_FROM_NAVIGATION
            )
        )
        viewModel.addLog(clientSideData)
    }
}
