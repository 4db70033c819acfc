/*
 * Wraps UI interaction data in a client-side record of type journey UI interaction detail and
 * sends it through UserActionLogger, only while the UI interaction section of the app logs config
 * is enabled.
 */
package actionlogger

import taxi.tap30.passenger.analytics.actionlogger.data.model.ActionLogType
import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData

class UiInteractionLogger(
    private val userActionLogger: UserActionLogger,
    private val getActionLogsConfigFlowUseCase: GetAppLogsConfigStateFlowUseCase,
) {

    fun log(data: UiInteractionLogData) {
        // The config's current value is read on every call, so a change takes effect on the next
        // log.
        if (getActionLogsConfigFlowUseCase.execute().value.uiInteraction.enable) {
            userActionLogger.log(
                ClientSideData(
                    type = ActionLogType.TYPE_JOURNEY_UI_INTERACTION_DETAIL,
                    uiInteraction = data,
                ),
            )
        }
    }
}
