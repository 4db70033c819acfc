/*
 * Supplies device positions from the Android network location provider, either once through a
 * suspending call or continuously as a flow. The one-shot path wraps requestSingleUpdate in a
 * cancellable coroutine on its own HandlerThread and maps the platform Location to Location2
 * tagged Network. The live flow registers periodic updates and also launches a loop that requests
 * a single update whenever nothing has been emitted for longer than minTimeMs. Both listeners
 * write lastLocationSent, and the loop reads it. Closing the flow cancels the loop, removes both
 * listeners and quits the thread.
 */
package app.location11

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.milliseconds
import location3.Location as Location2
import app.flags.LocationProvider2
import app.device.mapping.androidLocationListener
import app.device.mapping.toLocation

class AndroidNetworkLocationProvider(
    private val context: Context,
) : LocationSource {
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Epoch milliseconds of the last live emission, where 0 means none yet. It is reset whenever a
     * flow starts collecting, so flows collected at the same time share and overwrite this one
     * value.
     */
    var lastLocationSent: Long = 0L

    override suspend fun getCurrentLocation(): Location2 =
        getLocation().toLocation(LocationProvider2.Network)

    @SuppressLint("MissingPermission")
    private suspend fun getLocation(): Location = suspendCancellableCoroutine { cont ->
        val thread = HandlerThread("system_network_single_location_handler_thread")
        thread.start()

        val listener = object : LocationListener {
            override fun onLocationChanged(location: android.location.Location) {
                // The isActive check avoids resuming an already cancelled or completed
                // continuation. Cleanup after it runs either way.
                if (cont.isActive) {
                    cont.resume(location)
                }
                locationManager.removeUpdates(this)
                thread.quitSafely()
            }

            @Deprecated("Deprecated in Java")
            override fun onProviderEnabled(provider: String) {}

            @Deprecated("Deprecated in Java")
            override fun onProviderDisabled(provider: String) {}
        }

        try {
            val hasFine = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val hasCoarse = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Either fine or coarse permission is enough to reach the network provider.
            if ((hasFine || hasCoarse) && isNetworkProviderEnabled()) {
                try {
                    locationManager.requestSingleUpdate(
                        LocationManager.NETWORK_PROVIDER,
                        listener,
                        thread.looper
                    )
                } catch (e: Throwable) {
                    if (cont.isActive) {
                        cont.resumeWithException(e)
                    }
                    thread.quitSafely()
                }
            } else {
                if (cont.isActive) {
                    // A missing permission and a disabled provider both surface as this same
                    // SecurityException.
                    cont.resumeWithException(SecurityException("Location permission denied or provider disabled"))
                }
                try {
                    thread.quitSafely()
                } catch (_: Throwable) {}
            }
        } catch (e: Throwable) {
            if (cont.isActive) {
                cont.resumeWithException(e)
            }
            try {
                thread.quitSafely()
            } catch (_: Throwable) {}
        }

        // This is registered after the request is made. On cancellation it unregisters the
        // listener and stops the thread, ignoring errors from a thread that has already quit.
        cont.invokeOnCancellation {
            try {
                locationManager.removeUpdates(listener)
                thread.quitSafely()
            } catch (_: Throwable) {}
        }
    }

    @SuppressLint("MissingPermission")
    override fun getLiveLocationFlow(minTimeMs: Long): Flow<Location2> = callbackFlow {
        // With the stamp at 0, the first pass of the manual loop sees a large gap and requests a
        // fix immediately.
        lastLocationSent = 0L

        val thread = HandlerThread("system_network_live_location_handler_thread")
        thread.start()

        // This listener receives the loop's single requests and records the emission time like the
        // periodic one.
        val oneShot = androidLocationListener { location ->
            lastLocationSent = System.currentTimeMillis()
            // trySendBlocking may block the handler thread while the channel buffer is full, not
            // the collector.
            trySendBlocking(location.toLocation(LocationProvider2.Network))
        }

        // A regular update also drops any pending single request
        val periodicListener = androidLocationListener { location ->
            lastLocationSent = System.currentTimeMillis()
            trySendBlocking(location.toLocation(LocationProvider2.Network))
            locationManager.removeUpdates(oneShot)
        }

        // Registration failures are swallowed, so the flow can then depend only on the manual
        // loop.
        requestLocationUpdates(minTimeMs, thread, periodicListener)

        val manualPeriodicJob = getLocationManualPeriodically(minTimeMs, thread, oneShot)

        // Runs when the collector stops. It undoes everything started above, in this order.
        awaitClose {
            try {
                manualPeriodicJob.cancel()
                locationManager.removeUpdates(periodicListener)
                locationManager.removeUpdates(oneShot)
                thread.quitSafely()
            } catch (_: Throwable) {
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun CoroutineScope.getLocationManualPeriodically(
        minTimeMs: Long,
        thread: HandlerThread,
        listener: LocationListener,
    ): Job = launch {
        // Example with minTimeMs 5000 and the last emission at 10000: at 14000 the gap of 4000 is
        // not above 5000, so nothing is requested. At 19000 the gap of 9000 triggers a request.
        // Because the check runs once per minTimeMs, a gap can grow toward twice minTimeMs before
        // a request is sent.
        while (isActive) {
            val timeNow = System.currentTimeMillis()
            if (timeNow - lastLocationSent > minTimeMs) {
                if (isNetworkProviderEnabled()) {
                    try {
                        locationManager.requestSingleUpdate(
                            LocationManager.NETWORK_PROVIDER,
                            listener,
                            thread.looper
                        )
                    } catch (_: Throwable) {}
                }
            }
            delay(minTimeMs.milliseconds)
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(minTimeMs: Long, thread: HandlerThread, listener: LocationListener) {
        // When the provider is disabled this returns without registering, and the caller is not
        // told.
        if (isNetworkProviderEnabled()) {
            try {
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    minTimeMs,
                    0f,
                    listener,
                    thread.looper,
                )
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Any exception from the query is treated as the provider being disabled.
     */
    fun isNetworkProviderEnabled(): Boolean {
        return try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (_: Exception) {
            false
        }
    }

    companion object {
    }
}
