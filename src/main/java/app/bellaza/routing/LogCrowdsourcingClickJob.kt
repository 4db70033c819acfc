package app.bellaza.routing

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideData2
import app.bellaza.returntonavigation.CrowdsourcingClickData

internal suspend fun RoutingViewModel.logCrowdsourcingClickJob() {
    // When logging is not allowed, the click is dropped here and never retried.
    if (canLogCrowdsourcingClick()) {
        val data = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_CROWD_SOURCE_CLICK,
            cymeMexClick = CrowdsourcingClickData(
                tripId = getTripId()
            )
        )
        addLog(data)
    }
}
