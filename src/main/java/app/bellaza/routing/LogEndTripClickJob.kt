/*
 * Sends an end-trip click analytics event for the current trip when end-trip click logging is
 * allowed.
 */
package app.bellaza.routing

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideData2
import app.bellaza.returntonavigation.EndTripClickData
import app.bellaza.returntonavigation.EndTripClickPlace

internal suspend fun RoutingViewModel.logEndTripClickJob() {
    if (canLogEndTripClick()) {
        val data = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_END_TRIP_CLICK,
            endTripClickData = EndTripClickData(
                tripId = getTripId(),
                endTripClickPlace = EndTripClickPlace.END_TRIP_CLICK_PLACE_FROM_BOTTOM_SHEET
            )
        )
        addLog(data)
    }
}
