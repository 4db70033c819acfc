/*
 * Sends an analytics event about a missing ride category. The event carries the message, the user
 * id and a timestamp synced with the server time.
 */
package app.ridepreview

import analytics4.AnalyticsEvent
import analytics4.AnalyticsTracker as AnalyticsLogger
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.config4.UserIdUseCase as GetUserIdUseCase

internal class CategoryNotFoundLogger(
    private val getUserIdUseCase: GetUserIdUseCase
) {

    fun execute(message: String) {
        AnalyticsLogger.log(
            AnalyticsEvent(
                "GET_RIDE_CONFIG_CATEGORY_NOT_FOUND",
                mutableMapOf(
                    "message" to message,
                    "userId" to (getUserIdUseCase.execute()?.toString() ?: "not set"),
                    "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
                )
            )
        )
    }
}
