/*
 * Logs a named analytics event flagged for WebEngage tracking, with the user id and a
 * server-synced time added to its params.
 */
package action.logger

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import task.IntTask
import taxi.tap30.passenger.domain.entity.TimeEpoch

class UserEventLogger(
    private val getUserIdUseCase: IntTask,
) {
    fun log(
        key: String,
        data: Map<String, Any> = mapOf()
    ) {
        analytics4.log(AnalyticsEvent(key).apply {
            webEngageTrack = true
            val userId = getUserIdUseCase.execute()
            // The data map is added after the defaults, so a caller's "userId" or "time" key
            // replaces them. A null user id is recorded as "not set".
            params.putAll(mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
            ) + data)
        })
    }
}
