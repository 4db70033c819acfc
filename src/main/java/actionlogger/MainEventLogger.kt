/*
 * Wraps main event data in a client-side record of type journey funnel milestone and sends it
 * through UserActionLogger, only while the main section of the app logs config is enabled.
 */
package actionlogger

import taxi.tap30.passenger.analytics.actionlogger.data.model.ActionLogType
import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData

class MainEventLogger(
    private val userActionLogger: UserActionLogger,
    private val getActionLogsConfigFlowUseCase: GetAppLogsConfigStateFlowUseCase,
) {

    fun log(data: MainEventLogData) {
        // The config's current value is read on every call, so a change takes effect on the next
        // log.
        if (getActionLogsConfigFlowUseCase.execute().value.main.enable) {
            userActionLogger.log(
                ClientSideData(
                    mainEvents = data,
                    type = ActionLogType.TYPE_JOURNEY_FUNNEL_MILESTONE,
                ),
            )
        }
    }
}
