/*
 * Implements EventLogger by sending each event as an AnalyticsEvent with webEngageTrack on. It
 * attaches a server-synced time and the current user id, which is the text "null" when absent.
 */
package app.passenger.session

import account3.EventLogger
import analytics4.AnalyticsEvent
import analytics4.log
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.config4.UserIdUseCase

class UserEventLogger(private val userIdUseCase: UserIdUseCase) : EventLogger {
    override fun log(eventName: String, params: Map<String, String>) {
        AnalyticsEvent(eventName).apply {
            webEngageTrack = true
            setParams(
                mapOf(
                    "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
                    "userId" to (userIdUseCase.execute()?.toString() ?: "null")
                ) + params
            )
        }.log()
    }
}
