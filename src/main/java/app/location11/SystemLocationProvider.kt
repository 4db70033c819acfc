/*
 * Wraps the platform LocationManager in coroutine APIs: a one-shot suspending lookup and a Flow of
 * repeated fixes. The one-shot path checks permissions and GPS, then makes a Criteria-based single
 * request whose callback resumes the caller. The live path pairs a GPS update registration with a
 * coroutine loop. The loop asks for one GPS fix whenever nothing was emitted within the period,
 * and it shares lastLocationSent as the time of the last emission. Each request starts its own
 * HandlerThread whose looper receives the callbacks, and that thread is quit when the request ends
 * by a fix, a failure, cancellation or the flow closing.
 */
package app.location11

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import app.device.mapping.androidLocationListener
import kotlin.coroutines.resumeWithException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Suppress("DEPRECATION")
class SystemLocationProvider(private val context: Context) {

    internal val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Epoch milliseconds of the last emitted fix, with 0 meaning none yet, so the periodic loop's
     * first check passes. It is shared by every flow from this instance.
     */
    var lastLocationSent = 0L

    /**
     * Both lookups suspend until one fix arrives or the request fails, and highAccuracy only
     * changes the Criteria power and accuracy.
     */
    suspend fun getCurrentLocation(): Location = getLocation(highAccuracy = true)

    suspend fun getCoarseLocation() = getLocation(highAccuracy = false)

    @SuppressLint("MissingPermission")
    fun getLiveLocationFlow(
        periodMillis: Long
    ): Flow<Location> = callbackFlow {
        // Reset on each collection so the periodic loop treats the new flow as having sent
        // nothing.
        lastLocationSent = 0L

        // Both listeners get their callbacks on this thread's looper, so trySendBlocking blocks
        // this thread, not the collector, while the channel buffer is full.
        val thread = HandlerThread(LOCATION_HANDLER_THREAD_NAME).apply { start() }
        val liveLocationListener = androidLocationListener { location ->
            onLocationReceived(location)
        }
        // Registered for the repeating GPS updates. Its first callback emits, then removes the
        // live listener rather than itself.
        val singleLocationListener = androidLocationListener { location ->
            onLocationReceivedAndStop(liveLocationListener, location)
        }

        // Registers nothing while the GPS provider is off. The periodic job below checks GPS again
        // on every pass.
        requestLocationUpdates(periodMillis, thread, singleLocationListener)
        // Launched in the producer scope, so it is also cancelled along with the flow.
        val periodicJob = getLocationManualPeriodically(
            scope = this, antiSpamDelay = periodMillis,
            thread, liveLocationListener
        )

        // Runs when the collector cancels or the channel closes. It stops the periodic job and
        // removes both listeners before quitting the thread they deliver on.
        awaitClose {
            cancelAllListeners(periodicJob, singleLocationListener, liveLocationListener)
            runCatching { thread.quitSafely() }
        }
    }

    /**
     * Any failure before a fix resumes the continuation with that exception. The isActive guards
     * prevent a second resume.
     */
    private suspend fun getLocation(highAccuracy: Boolean): Location =
        suspendCancellableCoroutine { cont ->
            val thread = HandlerThread(LOCATION_HANDLER_SINGLE_THREAD_NAME).apply { start() }
            // On success this listener resumes cont, removes itself and quits the thread.
            val locationListener = SingleLocationListener(cont, this, thread)
            // Catches failures from the permission check itself. The update request reports its
            // own errors inside requestLocationIfAllowed.
            runCatching {
                requestLocationIfAllowed(cont, highAccuracy, thread, locationListener)
            }.onFailure { error ->
                if (cont.isActive) cont.resumeWithException(error)
                runCatching { thread.quitSafely() }
            }

            // Cancellation removes the pending single request and stops the thread. runCatching
            // keeps errors from escaping the cancellation handler.
            cont.invokeOnCancellation {
                runCatching {
                    cancelListener(locationListener)
                    thread.quitSafely()
                }
            }
        }

    private fun requestLocationIfAllowed(
        cont: CancellableContinuation<Location>,
        highAccuracy: Boolean, thread: HandlerThread,
        locationListener: SingleLocationListener,
    ) {
        val isFineLocationGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val isCoarseLocationGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // && binds tighter than ||, so this fails when neither permission is granted or when GPS
        // is off. For example, coarse granted with GPS off still gives the SecurityException.
        if (!isFineLocationGranted && !isCoarseLocationGranted || !isGpsEnabled()) {
            if (cont.isActive) cont.resumeWithException(SecurityException("Location permission denied"))
            runCatching { thread.quitSafely() }
        } else {
            // Errors thrown by the platform request resume the caller with that error and stop the
            // thread.
            runCatching {
                requestSingleLocationUpdate(
                    thread,
                    highAccuracy,
                    locationListener
                )
            }.onFailure { error ->
                if (cont.isActive) cont.resumeWithException(error)
                runCatching { thread.quitSafely() }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocationManualPeriodically(
        scope: CoroutineScope,
        antiSpamDelay: Long,
        thread: HandlerThread,
        liveLocationListener: LocationListener
    ): Job = scope.launch {
        // Each pass requests one GPS fix only if nothing was emitted for longer than the period.
        // With a period of 5000 and the last emission 3000 ms ago, it skips the request. At 6000
        // ms, it requests one.
        while (isActive) {
            val now = System.currentTimeMillis()

            if (now - lastLocationSent > antiSpamDelay && isGpsEnabled()) {
                // Failures, such as a SecurityException after a permission is revoked, are
                // swallowed so the loop keeps running.
                runCatching {
                    locationManager.requestSingleUpdate(
                        LocationManager.GPS_PROVIDER,
                        liveLocationListener, thread.looper
                    )
                }
            }

            // The loop waits the full period whether or not it requested a fix, and cancellation
            // ends it at this suspension point.
            delay(antiSpamDelay.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestSingleLocationUpdate(
        thread: HandlerThread,
        highAccuracy: Boolean,
        locationListener: LocationListener
    ) {
        // No altitude, bearing or speed requirement, so fewer providers are ruled out.
        val criteria = Criteria().apply {
            isAltitudeRequired = false
            isBearingRequired = false
            isSpeedRequired = false
            // With no provider named, the Criteria picks one. ACCURACY_FINE asks for a fine
            // provider for the precise variant.
            powerRequirement =
                if (highAccuracy) Criteria.POWER_HIGH else Criteria.NO_REQUIREMENT
            accuracy = if (highAccuracy) Criteria.ACCURACY_FINE else Criteria.ACCURACY_COARSE
        }

        locationManager.requestSingleUpdate(
            criteria,
            locationListener, thread.looper
        )
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(
        periodMillis: Long,
        thread: HandlerThread,
        liveLocationListener: LocationListener
    ) {
        // Only the GPS provider is used here, and a disabled provider or a failed registration is
        // skipped silently.
        if (!isGpsEnabled()) return

        runCatching {
            // A minimum distance of 0 means periodMillis alone limits the update rate.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                periodMillis,
                0f,
                liveLocationListener, thread.looper
            )
        }
    }

    /**
     * Any exception from the provider query counts as GPS being off.
     */
    private fun isGpsEnabled() = try {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (e: Exception) {
        false
    }

    private fun cancelAllListeners(
        periodicJob: Job,
        vararg liveLocationListeners: LocationListener
    ) {
        periodicJob.cancel()
        // removeUpdates also drops single requests pending on the same listener, so this ends any
        // request the periodic loop left in flight.
        liveLocationListeners.forEach { listener ->
            cancelListener(listener)
        }
    }

    private fun cancelListener(listener: LocationListener) {
        locationManager.removeUpdates(listener)
    }

    private fun emitLocation(
        scope: ProducerScope<Location>,
        location: Location
    ) {
        // Stamped before sending, so the periodic loop sees this emission even while
        // trySendBlocking waits for buffer space.
        lastLocationSent = System.currentTimeMillis()
        // The result is ignored, so a fix sent after the channel closes is dropped.
        scope.trySendBlocking(location)
    }

    private fun ProducerScope<Location>.onLocationReceived(location: Location) {
        emitLocation(this, location)
    }

    /**
     * Used by the first-fix listener: it emits, then stops the live GPS listener.
     */
    private fun ProducerScope<Location>.onLocationReceivedAndStop(
        liveLocationListener: LocationListener,
        location: Location,
    ) {
        emitLocation(this, location)
        cancelListener(liveLocationListener)
    }

    /**
     * The thread names only label the handler threads.
     */
    companion object {
        private const val LOCATION_HANDLER_THREAD_NAME = "system_gps_live_location_handler_thread"
        private const val LOCATION_HANDLER_SINGLE_THREAD_NAME = "system_gps_single_location_handler_thread"
    }
}
