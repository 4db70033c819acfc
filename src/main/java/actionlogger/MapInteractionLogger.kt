/*
 * Wraps map interaction data in a client-side record of type journey map interaction and sends it
 * through UserActionLogger, only while the map interaction section of the app logs config is
 * enabled.
 */
package actionlogger

import taxi.tap30.passenger.analytics.actionlogger.data.model.ActionLogType
import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionLogData

class MapInteractionLogger(
    private val userActionLogger: UserActionLogger,
    private val getActionLogsConfigFlowUseCase: GetAppLogsConfigStateFlowUseCase,
) {

    fun log(data: MapInteractionLogData) {
        // The config's current value is read on every call, so a change takes effect on the next
        // log.
        if (getActionLogsConfigFlowUseCase.execute().value.mapInteraction.enable) {
            userActionLogger.log(
                ClientSideData(
                    type = ActionLogType.TYPE_JOURNEY_MAP_INTERACTION,
                    mapInteraction = data,
                ),
            )
        }
    }
}
