package app.bellaza.routing

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideData2
import app.bellaza.returntonavigation.CymeMexClickData

internal suspend fun RoutingViewModel.logCymeMexClickJob() {
    // When logging is not allowed, the click is dropped here and never retried.
    if (canLogCymeMexClick()) {
        val data = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_CROWD_SOURCE_CLICK,
            cymeMexClick = CymeMexClickData(
                tripId = getTripId()
            )
        )
        addLog(data)
    }
}
