/*
 * Builds and logs an analytics event for a key, flagged for WebEngage tracking. Its params hold
 * the user id, or "not set" when absent, a server-synced time and raw epoch milliseconds.
 */
package analytics4

import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.config4.UserIdUseCase as GetUserIdUseCase

class AnalyticsEventLogger(
    private val getUserUseCase: GetUserIdUseCase,
) {
    fun execute(eventKey: String, data: Map<String, Any> = emptyMap()) {
        val userId = getUserUseCase.execute()
        AnalyticsEvent(eventKey) {
            buildParams(it, userId, data)
        }.apply {
            webEngageTrack = true
        }.also(::log)
    }

    private fun buildParams(event: AnalyticsEvent, userId: Int?, data: Map<String, Any>) {
        // "time" and "timeInMillis" come from separate now() calls, so they can differ slightly.
        val time = TimeEpoch.now()
        // Caller data is added last, so its keys replace the built ones, such as "userId".
        event.setParams(
            mapOf(
                "userId" to (userId ?: "not set"),
                "time" to syncDeviceTimeWithServer(time).toJavaDate(),
                "timeInMillis" to TimeEpoch.now().value
            ) + data
        )
    }
}
