/*
 * Logs a menu click when canLogMenuClick allows; the event's data is Unit, so only the click
 * itself is recorded.
 */
package home2

import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData

internal class LogMenuClickJob(private val viewModel: HomeViewModel) {

    suspend fun execute() {
        if (viewModel.canLogMenuClick()) {
            viewModel.logAppAction(
                ClientSideData(actionLogType = ActionLogType.TYPE_MENU_CLICK, menuClickData = Unit)
            )
        }
    }
}
