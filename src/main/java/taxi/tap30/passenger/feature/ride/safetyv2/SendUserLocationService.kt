/*
 * Runs a started-only Android service that periodically fetches the device location and sends its
 * coordinates through the user-location use case. Dependencies are resolved lazily from the
 * component's own scope or the root scope. Each start command cancels the previous loop, launches
 * a new one on the background dispatcher, and puts the service in the foreground; onDestroy
 * cancels the loop and removes the notification with the same id, 12403.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.dispatch.CoroutineDispatcherProvider
import cs.CoroutineScope
import cs.SupervisorJob
import cs.cancelChildren
import cs.delay
import cs.launch
import cs.withTimeoutOrNull
import iu.a_2
import iu.b_2
import app.location.repository.LocationProvider
import notification.NotificationHandler
import taxi.tap30.passenger.domain.entity.Coordinates
import userlocation.UserLocationUseCase
import yu.c_2

class SendUserLocationService : Service(), a_2 {

    private val appConfig: CoroutineDispatcherProvider by lazy(c_2.defaultLazyMode()) {
        val component: a_2 = this
        (if (component is b_2) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(CoroutineDispatcherProvider::class, null, null)
    }

    /**
     * A SupervisorJob keeps one failing child from cancelling the job, and cancelChildren leaves
     * it active so later start commands can still launch on the same scope.
     */
    private val job = SupervisorJob()
    /**
     * Building the scope reads appConfig, so the dispatcher provider is resolved when the service
     * is constructed, not on first use.
     */
    private val scope = CoroutineScope(appConfig.bgDispatcher() + job)

    private val notificationManager: NotificationHandler by lazy(c_2.defaultLazyMode()) {
        val component: a_2 = this
        (if (component is b_2) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(NotificationHandler::class, null, null)
    }

    private val userLocationUseCase: UserLocationUseCase by lazy(c_2.defaultLazyMode()) {
        val component: a_2 = this
        (if (component is b_2) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(UserLocationUseCase::class, null, null)
    }
    private val locationProvider: LocationProvider by lazy(c_2.defaultLazyMode()) {
        val component: a_2 = this
        (if (component is b_2) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(LocationProvider::class, null, null)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        job.cancelChildren()
        notificationManager.cancel(12403)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without the extra, or with a null intent, this falls back to
        // Int.MAX_VALUE. Multiplying by 1000L keeps it from overflowing, so 30 gives 30 000 ms.
        val frequency = intent?.getIntExtra("frequency", Int.MAX_VALUE) ?: Int.MAX_VALUE
        // Each start command replaces the earlier loop with a new one.
        job.cancelChildren()
        scope.launch {
            while (true) {
                // With frequency 30, a cycle waits 30 s and then up to 30 s for a fix, so sends
                // come 30 to 60 s apart.
                delay(frequency * 1000L)
                // A timeout yields null, which skips sending for that cycle without ending the
                // loop.
                withTimeoutOrNull(frequency * 1000L) {
                    locationProvider.fetchLocation()
                }?.let {
                    // A failed send is only logged, so the loop goes on to the next cycle.
                    runCatching {
                        userLocationUseCase.sendUserLocation(
                            coordinates = Coordinates(it.latitude, it.longitude)
                        )
                    }.onFailure { it.printStackTrace() }
                }
            }
        }

        startForeground(
            12403,
            notificationManager.showUserLocationNotification()
        )

        // If the process is killed, the system restarts the service with the last intent, so the
        // same frequency is restored.
        return START_REDELIVER_INTENT
    }
}
