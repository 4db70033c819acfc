/*
 * Keeps a ride's status current by running an Android service that polls the ride API on a
 * repeating delay and reacts when the returned ride or safety state differs from the previous
 * poll. Each start command starts the trackers, listeners and notifier, then launches one polling
 * loop in a service-owned coroutine scope. Every poll fetches the status under a timeout and
 * passes it to handleRideStatus, which routes a finished ride and stops the service, unless a
 * safety process is still in progress. The service also stops itself when no ride id is available,
 * and onDestroy cancels coroutines and shuts the components down.
 */
package taxi.tap30.passenger.service

import account.UserStore
import account.rideFinishedEvent
import analytics.log
import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import driver.DriverTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import localization.wrapLocaledContext
import location.LocationTracker
import notifier.RideNotifier
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import app.android.ext.localePref
import ridedata.RideExtraInfoStore
import ridedata.RideIdProvider
import ridedata.getRideId
import ridenotification.RideNotificationSource
import ridenotification.RidePushListener
import taxi.tap30.api.RideApi
import rides.RideRouter
import safety.SafetyStore
import scheduling.Dispatcher
import scheduling.PollTimer
import settings.RideSettings
import sound.SoundPlayer
import stopride.StopRideJob
import sync.RideSync
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import tracking.RideFinishedTracker

class RidePollingService : Service(), KoinComponent {

    private val rideExtraInfoStore by inject<RideExtraInfoStore>()

    /**
     * Snapshot of the previous poll, compared against each new response; while lastRide is null,
     * the first response is always handled in full.
     */
    private var lastRide: Ride? = null
    private var lastSafety: ActiveSafety? = null
    private val rideSettings: RideSettings by inject()
    val userStore: UserStore by inject()
    val rideIdProvider: RideIdProvider by inject()
    val rideSync: RideSync by inject()
    val dispatcher: Dispatcher by inject()
    val soundPlayer: SoundPlayer by inject()
    val rideNotificationSource: RideNotificationSource by inject()
    val locationTracker: LocationTracker by inject()
    val rideApi: RideApi by inject()
    val safetyStore: SafetyStore by inject()
    val driverTracker: DriverTracker by inject()
    val ridePushListener: RidePushListener by inject()
    val rideNotifier: RideNotifier by inject()
    val stopRideJob: StopRideJob by inject()
    /**
     * The loop checks this flag after each delay, so setting it false ends polling at the next
     * wake-up rather than immediately.
     */
    private var polling = false
    private var pollingJob: Job? = null

    /**
     * A SupervisorJob means one failed child does not cancel the scope; onDestroy cancels only the
     * children.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Default + serviceJob)

    val rideFinishedTracker: RideFinishedTracker by inject()

    val rideRouter: RideRouter by KoinJavaComponent.inject<RideRouter>(RideRouter::class.java)

    private val pollTimer: PollTimer by inject()

    override fun onBind(intent: Intent?): Nothing? = null

    /**
     * Resources resolved through this service, such as notification text, use the saved locale
     * rather than the system one.
     */
    override fun attachBaseContext(base: Context) {
        val locale by localePref()
        super.attachBaseContext(wrapLocaledContext(base, locale))
    }

    override fun onDestroy() {
        super.onDestroy()

        serviceJob.cancelChildren()

        // Persists that polling has stopped, so the stored status matches the destroyed service.
        rideSettings.lastRidePollingStatus = RidePollingStatus.NOT_POLLING

        driverTracker.stop()
        rideNotificationSource.stop()
        locationTracker.stop()
        rideSync.stop()
        ridePushListener.stop()
        rideNotifier.destroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("ridesetting", "onStartCommand isActive = ${serviceScope.isActive}")


        driverTracker.start()

        rideNotificationSource.start()
        rideSync.start()
        locationTracker.start()
        ridePushListener.start()
        rideNotifier.start()

        // Each non-null notification promotes the service to the foreground under one fixed id, so
        // later notifications replace the earlier one; null values are ignored.
        rideNotificationSource.observeNotificationsForRide {
            it?.let {
                startForeground(12401, it)
            }
        }

        polling = true
        // Cancels any loop from an earlier start command so repeated starts never run two loops in
        // parallel.
        pollingJob?.cancel()
        pollingJob = serviceScope.launch {
            if (polling.not()) {
                return@launch
            }

            pollRide()

            while (true) {
                // The frequency is read on every iteration and is in seconds; for example, 5 gives
                // a delay of 5000 ms.
                val delay = rideSettings.getRidePollingFrequency().toLong() * 1000

                delay(delay)

                if (polling.not()) {
                    return@launch
                }

                pollRide()
            }
        }

        dispatcher.execute(serviceScope)

        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent.
        return Service.START_STICKY
    }

    private fun handleRideStatus(rideStatus: RideStatusV22) {
        rideExtraInfoStore.setRideExtraInfo(rideStatus.rideExtraInfo)

        // Reacts only on the first poll, on a change of ride status, id or status text, or on a
        // change of safety status.
        if (lastRide == null || isRideChanged(lastRide, rideStatus.ride) || rideStatus.safety?.status != lastSafety?.status) {
            when (rideStatus.ride.status) {
                RideStatus.FINISHED, RideStatus.CANCELED,
                RideStatus.DRIVER_NOT_FOUND -> {
                    // A finished or cancelled ride keeps the loop running while the safety process
                    // is still in progress, so its end is observed.
                    if (rideStatus.safety?.status == "IN_PROGRESS") {
                        // continue polling until user finish the safety process
                        polling = true
                    } else {
                        finishRide(rideStatus.ride)
                        if (rideStatus.ride.status == RideStatus.FINISHED) {
                            soundPlayer.execute()
                            log(rideFinishedEvent(userStore.loadSavedUser().id))
                            rideFinishedTracker.rideFinished(rideStatus.ride.id)
                        }
                    }
                }
                else -> {
                    rideSettings.lastRidePollingStatus = RidePollingStatus.POLLING
                    polling = true
                }
            }

            // The poll timer runs only while the safety status is IN_PROGRESS.
            if (rideStatus.safety?.status == "IN_PROGRESS") {
                pollTimer.start()
            } else {
                pollTimer.stop()
            }
        }

        // Safety and the snapshot are refreshed on every poll, even when no change was detected.
        safetyStore.updateSafety(rideStatus.safety)

        lastRide = rideStatus.ride
        lastSafety = rideStatus.safety
    }

    internal suspend fun pollRide() {
        val rideId = getRideId(rideIdProvider)

        if (rideId != null) {
            runCatching {
                // A timeout after 10000 ms surfaces as an exception that runCatching captures, so
                // a slow call skips this round without ending the loop.
                withTimeout(10000L) {
                    rideApi.getRideStatus(rideId)
                }
            }
                .onSuccess {
                    // Exceptions from handling are discarded so that one bad response does not
                    // stop polling.
                    runCatching { handleRideStatus(it) }
                }
                .onFailure { it.printStackTrace() }
        } else {
            // With no ride id, there is nothing left to poll.
            stopPollingService()
        }
    }

    private fun isRideChanged(oldRide: Ride?, newRide: Ride): Boolean {
        return oldRide == null
                || oldRide.status != newRide.status
                || oldRide.id != newRide.id
                || oldRide.statusInfo?.text != newRide.statusInfo?.text
    }

    /**
     * Routes the ended ride before stopping, so the routing still runs while the service is alive.
     */
    private fun finishRide(ride: Ride) {
        this.rideRouter.execute(ride)
        stopPollingService()
    }


    /**
     * Stops the foreground state, removing its notification, and calls stopSelf, which leads to
     * onDestroy and the shutdown of all started components.
     */
    internal fun stopPollingService() {
        stopRideJob.execute()
        polling = false
        stopForeground(true)

        stopSelf()
    }
}
