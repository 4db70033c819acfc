package app.push

import analytics4.AnalyticsEvent
import analytics4.log
import app.analytics5.CrashReporter
import app.analytics5.appOpened
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import task.IntTask
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Reports that the app was opened, once the start knows whether a ride is running: the app-open
 * state goes to the reporter, and the "app_open" event (the successor of "app_open_old") carries
 * the user and whether a ride was active.
 */
class AppOpenEventTracker(
    private val getUserIdUseCase: IntTask,
    private val crashReporter: CrashReporter,
) {

    fun execute(hasActiveRide: Boolean) {
        crashReporter.appOpened()
        val userId = getUserIdUseCase.execute()
        log(
            AnalyticsEvent(
                "app_open",
                mutableMapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "hasActiveRide" to hasActiveRide,
                    "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
                ),
            ).apply { webEngageTrack = true },
        )
    }
}
