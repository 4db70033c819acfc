/*
 * Sends an analytics event when a ride's payment setting has an unsupported BNPL status. Each call
 * adds the current user id, server-synced time and current ride id to the given setting.
 */
package passenger.payment.viewmodel

import app.device.TimeAssistant
import app.util.orZero
import analytics4.AnalyticsEvent
import app.analytics.api.AnalyticsLogger
import java.util.Date
import ride.mapping2.GetRideUseCase
import ride.payment.RideAndPaymentSetting
import task.IntTask
import taxi.tap30.passenger.domain.entity.Ride

class PaymentUnsupportedBnplTracker(
    private val analyticsEventLogger: AnalyticsLogger,
    private val getUserIdUseCase: IntTask,
    private val timeAssistant: TimeAssistant,
    private val getRideUseCase: GetRideUseCase,
) {

    /**
     * A null user id is logged as zero, and the ride id is an empty string when there is no
     * current ride. webEngageTrack is set on the event before it is logged.
     */
    fun log(rideAndPaymentSetting: RideAndPaymentSetting) =
        analyticsEventLogger.log(
            AnalyticsEvent(
                "payment_unsupported_bnpl_status", mutableMapOf(
                    "userId" to getUserIdUseCase.execute().orZero(),
                    "time" to Date(timeAssistant.getServerSyncNowMillis()),
                    "rideId" to ((getRideUseCase.getRide().value as Ride?)?.id ?: ""),
                    "rideAndPaymentSetting" to rideAndPaymentSetting,
                )
            ).apply { webEngageTrack = true }
        )

}
