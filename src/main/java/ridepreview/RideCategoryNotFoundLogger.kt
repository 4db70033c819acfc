/*
 * Logs a missing-ride-category analytics event with the given message, the user id (or "not set"
 * if the task returns null) and the current time synced to server time.
 */
package ridepreview

import analytics4.AnalyticsEvent
import analytics4.log
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import task.IntTask
import taxi.tap30.passenger.domain.entity.TimeEpoch

class RideCategoryNotFoundLogger(private val getUserIdUseCase: IntTask) {
    fun execute(message: String) {
        log(
            AnalyticsEvent(
                key = "GET_RIDE_CONFIG_CATEGORY_NOT_FOUND",
                params = mutableMapOf(
                    "message" to message,
                    "userId" to (getUserIdUseCase.execute()?.toString() ?: "not set"),
                    "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
                )
            )
        )
    }
}
