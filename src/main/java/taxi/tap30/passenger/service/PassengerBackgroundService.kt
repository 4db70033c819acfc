/*
 * Keeps ride-related background work alive as an Android service. Each start command starts a set
 * of injected components, launches a coroutine that promotes the service to the foreground
 * whenever a ride notification arrives, and collects the current ride so the service stops itself
 * once the ride reaches a terminal status. The coroutines share serviceScope, which onDestroy
 * cancels along with stopping or destroying the same components. The `stopped` flag, set by
 * stopService and onDestroy and cleared on each start, keeps a late notification from pushing a
 * stopping service back into the foreground.
 */
package taxi.tap30.passenger.service

import superapp.activitywidget.ActivityWidgetMicroService
import analytics4.AnalyticsEventLogger
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import app.visibility.AppStateRepository
import app.chat.di.ChatNotificationMicroService as ChatMonitor
import app.returnride.domain.ReturnRideNotificationChecker
import app.editridereview.service.ChangeRideParametersSocketService
import ride.mapping2.GetRideUseCase
import ridepreviewscreen.LastRideLocationUpdater as Intersection
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.security2.LocaleWrapper
import app.ride.locationshare.LiveLocationSharingService
import app.telemetry.EmbraceLogger
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import app.riderouting.RideRoutingSocketService
import polling.PollingService
import polling.SocketRideSubscriptionChecker
import superapp.init.UpdateRidePollingFrequencyMicroService
import app.polling.DriverProximityNotifier
import app.notification2.RideNotificationMicroService
import app.notification2.RideQuestionNotificationMicroService
import app.android.ext.LocaleProvider
import showup.ShowUpSocketMicroService
import app.socket2.SocketMicroService as SocketClient
import taxi.tap30.passenger.domain.entity.RideStatus

class PassengerBackgroundService : Service(), KoinComponent {

    /**
     * Volatile because lifecycle callbacks write it on the main thread while the notification
     * callback reads it from a coroutine on Dispatchers.Default.
     */
    @Volatile
    private var stopped: Boolean = false

    private val locationTracker: UpdateRidePollingFrequencyMicroService by inject()
    private val notificationController: RideNotificationMicroService by inject()
    private val sessionTracker: ActivityWidgetMicroService by inject()
    private val rideSyncManager: ShowUpSocketMicroService by inject()
    private val backgroundTracker: RideQuestionNotificationMicroService by inject()
    private val mapManager: DriverProximityNotifier by inject()
    private val rideNotifier: ReturnRideNotificationChecker by inject()
    private val rideStatusUpdater: Intersection by inject()
    private val locationService: RideRoutingSocketService by inject()
    private val paymentMonitor: ChangeRideParametersSocketService by inject()
    private val socketClient: SocketClient by inject()
    private val chatMonitor: ChatMonitor by inject()
    private val mapController: LiveLocationSharingService by inject()
    private val rideRepository: GetRideUseCase by inject()
    private val analyticsTracker: AnalyticsEventLogger by inject()
    private val rideTimer: SocketRideSubscriptionChecker by inject()

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings, and because
     * onDestroy only cancels its children, the scope can still launch later.
     */
    private val serviceJob: CompletableJob = SupervisorJob()
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Default + serviceJob)
    /**
     * Both job references let a repeated onStartCommand cancel the previous coroutine before
     * launching a new one, so only one of each runs at a time.
     */
    private var notificationObserverJob: Job? = null
    private var rideCollectorJob: Job? = null
    /**
     * The polling service receives the shared scope and a callback into stopService, so it can end
     * this service itself.
     */
    private val locationUpdater: PollingService by inject(parameters = {
        parametersOf(serviceScope, { stopService() })
    })
    private val appStateProvider: AppStateRepository by inject()

    /**
     * Wraps the base context with the stored locale preference so resources resolve in that
     * locale.
     */
    override fun attachBaseContext(base: Context) {
        val locale: String by LocaleProvider.localePref()
        super.attachBaseContext(LocaleWrapper.wrapLocaledContext(base, locale))
    }

    override fun onCreate() {
        super.onCreate()
        analyticsTracker.execute("passenger_background_service_created")
    }

    /**
     * Binding is not supported, so the service only runs when started.
     */
    override fun onBind(intent: Intent?): Nothing? = null

    /**
     * Runs on every startService call. It returns START_STICKY, so the system may recreate the
     * service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopped = false
        locationService.start()
        rideSyncManager.start()
        notificationController.start()
        locationTracker.start()
        sessionTracker.start()
        backgroundTracker.start()
        mapManager.start()
        mapController.start()

        notificationObserverJob?.cancel()
        notificationObserverJob = serviceScope.launch {
            // The callback returns early after a stop or on a null notification. Otherwise it
            // calls startForeground with the same id, which replaces the shown notification rather
            // than adding one.
            notificationController.observeNotificationsForRide { notification ->
                if (stopped || notification == null) return@observeNotificationsForRide
                runCatching {
                    // From API 29 (Q) the data-sync foreground type is passed. Any throwable from
                    // startForeground is reported instead of escaping the coroutine.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForeground(RIDE_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                    } else {
                        startForeground(RIDE_NOTIFICATION_ID, notification)
                    }
                }.onFailure { throwable ->
                    reportForegroundFailure(throwable)
                }
            }
        }

        locationUpdater.onStart()
        socketClient.start()
        paymentMonitor.start()
        chatMonitor.start()
        // Runs last, after the socket and other monitors have been started.
        checkForRideStatus()

        return START_STICKY
    }

    override fun onDestroy() {
        // Set first so that callbacks still in flight skip startForeground while teardown
        // proceeds.
        stopped = true
        super.onDestroy()
        analyticsTracker.execute("passenger_background_service_destroyed")
        locationUpdater.onStop()
        socketClient.stop()
        paymentMonitor.stop()
        chatMonitor.stop()
        // Cancels the notification observer and the ride collector launched in serviceScope.
        serviceJob.cancelChildren()
        rideSyncManager.stop()
        notificationController.stop()
        sessionTracker.stop()
        locationTracker.stop()
        backgroundTracker.stop()
        locationService.stop()
        mapManager.destroy()
        mapController.destroy()
    }

    /**
     * Called by the ride collector on terminal statuses and through the callback given to the
     * polling service. stopForeground(true) also removes the notification.
     */
    fun stopService() {
        stopped = true
        stopForeground(true)
        stopSelf()
    }

    private fun checkForRideStatus() {
        // When rideTimer reports true, no new collector is launched and any existing one is left
        // running.
        if (rideTimer.execute()) return

        rideCollectorJob?.cancel()
        rideCollectorJob = serviceScope.launch {
            // For each emitted ride, the notification check runs on Main. Updater failures are
            // swallowed. A FINISHED, CANCELED or DRIVER_NOT_FOUND status stops the service, while
            // a null ride only reaches the updater.
            rideRepository.getRide().collect { ride ->
                withContext(Dispatchers.Main) {
                    ride?.let { rideNotifier.checkToShowNotification(it) }
                }
                runCatching { rideStatusUpdater.execute(ride) }

                when (ride?.status) {
                    RideStatus.FINISHED,
                    RideStatus.CANCELED,
                    RideStatus.DRIVER_NOT_FOUND -> stopService()

                    else -> Unit
                }
            }
        }
    }

    private fun reportForegroundFailure(throwable: Throwable) {
        // The message and the app state fall back to empty strings when they are null or the state
        // is not a StateFlow.
        val analyticsPayload = buildMap {
            put("error", throwable.message.orEmpty())
            put("state", currentValueOf(appStateProvider.state)?.name.orEmpty())
        }
        analyticsTracker.execute("foreground_service_failed", analyticsPayload)

        EmbraceLogger.logError(
            "Start Foreground Failed",
            mapOf(
                "state" to currentValueOf(appStateProvider.state)?.name.orEmpty(),
                "errorMessage" to throwable.message.orEmpty()
            )
        )
    }

    // Reads the current value only when the flow is a StateFlow; otherwise null.
    @Suppress("UNCHECKED_CAST")
    private fun <T> currentValueOf(flow: Flow<T>): T? = (flow as? StateFlow<T>)?.value

    private companion object {
        /**
         * Every startForeground call reuses this id.
         */
        const val RIDE_NOTIFICATION_ID = 12401
    }
}
