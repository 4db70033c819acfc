/*
 * Logs an app-close action, placed as closing from home and tagged with the active trip id,
 * whenever canLogCloseApp permits.
 */
package home2

import app.update.AppCloseData
import app.update.AppClosePlace
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData

internal class LogCloseAppJob(private val viewModel: HomeViewModel) {

    suspend fun execute() {
        if (viewModel.canLogCloseApp()) {
            // The trip id comes from getActiveTripIdOrEmpty, so the entry is built even when that
            // id is empty.
            viewModel.logAppAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_APP_CLOSE,
                    appCloseData = AppCloseData(
                        tripId = viewModel.getActiveTripIdOrEmpty(),
                        appClosePlace = AppClosePlace.APP_CLOSE_PLACE_FROM_HOME
                    )
                )
            )
        }
    }
}
