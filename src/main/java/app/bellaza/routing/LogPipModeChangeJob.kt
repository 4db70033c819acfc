/*
 * Logs an application picture-in-picture change event for the current trip when that logging is
 * allowed.
 */
package app.bellaza.routing

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideData2
import app.update.ApplicationPipModeChangeData
import app.update.PipMode

internal suspend fun RoutingViewModel.logPipModeChangeJob() {
    if (canLogApplicationPipModeChange()) {
        val data = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_APPLICATION_PIP_MODE_CHANGE,
            applicationPipModeChangeData = ApplicationPipModeChangeData(
                tripId = getTripId(),
                mode = PipMode.PIP_MODE_ON
            )
        )
        addLog(data)
    }
}
