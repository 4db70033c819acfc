/*
 * Runs a foreground service that regularly reads the device location and sends it through the
 * injected sender. Each start command cancels any running loop, starts a new one on the background
 * dispatcher and posts the notification that keeps the service in the foreground. onDestroy
 * cancels the loop and removes that notification, so the loop ends with the service.
 */
package taxi.tap30.passenger.ui.safetyv2

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.dispatch.CoroutineDispatcherProvider
import location4.LocationProvider2
import ride.notification.AppNotifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import oldsafety.SafetyRepository as UserLocationSender
import taxi.tap30.passenger.domain.entity.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SendUserLocationService : Service(), KoinComponent {

    private val sender by inject<UserLocationSender>()
    private val locationProvider by inject<LocationProvider2>()
    private val dispatchers by inject<CoroutineDispatcherProvider>()
    /**
     * With a supervisor job, a failed loop does not cancel the scope, and cancelChildren leaves
     * the scope usable for later start commands.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(dispatchers.bgDispatcher() + job)

    private val notifications by inject<AppNotifier>()

    override fun onDestroy() {
        job.cancelChildren()
        // This is the same id that startForeground uses, so the foreground notification goes away
        // with the service.
        notifications.cancel(12403)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Frequency is in seconds. A null intent or a missing extra falls back to Int.MAX_VALUE.
        // The 1000L makes the product a Long, so 30 gives 30000 ms and even the default cannot
        // overflow.
        val frequency = intent?.getIntExtra("frequency", Int.MAX_VALUE) ?: Int.MAX_VALUE

        // Every `frequency` seconds fetch the location and send it; failures are only logged. A new
        // start command replaces the earlier loop.
        job.cancelChildren()
        scope.launch {
            while (true) {
                delay(frequency * 1000L)
                // The fetch gets at most one period. On timeout the result is null and this round
                // sends nothing. For example, a frequency of 30 waits 30 s, then allows up to 30 s
                // for the fix.
                withTimeoutOrNull(frequency * 1000L) {
                    locationProvider.fetchLocation()
                }?.let {
                    try {
                        sender.sendUserLocation(
                            Coordinates(it.latitude, it.longitude),
                            it.accuracy
                        )
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
        }

        val notification = notifications.showUserLocationNotification()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startForeground(
                12403,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(
                12403,
                notification
            )
        }

        // If the system kills the service, it redelivers the last intent, so the frequency extra
        // comes back.
        return START_REDELIVER_INTENT
    }

    /**
     * Binding is not supported; the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
