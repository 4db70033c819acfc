/*
 * Wraps the platform LocationManager's one-shot request in a suspending call that returns a single
 * Location. Each call starts its own HandlerThread and asks for one update on that thread's
 * looper. A listener hands the update to the waiting coroutine. The thread ends either in the
 * listener after delivery or in the cancellation handler, which also removes the pending request.
 * The two public methods differ only in the Criteria they pass.
 */
package app.location6

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.HandlerThread
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AndroidLocationClient(
    private val context: Context,
) {
    /**
     * Because the permission lint is suppressed, nothing here checks for location permission, and
     * without it the platform call throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCoarseLocation(): Location = suspendCancellableCoroutine { continuation ->
        val handlerThread = HandlerThread("Android Location Handler Thread").apply {
            start()
        }

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationListener = AndroidSingleUpdateListener(continuation = continuation)

        val criteria: Criteria = Criteria().apply {
            isAltitudeRequired = false
            isBearingRequired = false
            isSpeedRequired = false
            // With NO_REQUIREMENT on accuracy, the platform picks a provider without regard to
            // precision.
            accuracy = Criteria.NO_REQUIREMENT
        }

        locationManager.requestSingleUpdate(
            criteria,
            locationListener,
            handlerThread.looper
        )

        continuation.invokeOnCancellation {
            locationManager.removeUpdates(locationListener)
            handlerThread.quitSafely()
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location = suspendCancellableCoroutine { continuation ->
        val handlerThread = HandlerThread("Android Location Handler Thread").apply {
            start()
        }

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationListener = AndroidCurrentSingleUpdateListener(continuation = continuation)

        val criteria: Criteria = Criteria().apply {
            isAltitudeRequired = false
            isBearingRequired = false
            isSpeedRequired = false
            // Unlike the coarse request, this one asks for a high-power provider and leaves
            // accuracy unset.
            powerRequirement = Criteria.POWER_HIGH
        }

        locationManager.requestSingleUpdate(
            criteria,
            locationListener,
            handlerThread.looper
        )

        continuation.invokeOnCancellation {
            locationManager.removeUpdates(locationListener)
            handlerThread.quitSafely()
        }
    }

    private class AndroidSingleUpdateListener(
        private val continuation: CancellableContinuation<Location>,
    ) : LocationListener {
        override fun onLocationChanged(location: Location) {
            continuation.resume(location)
            // Callbacks run on the handler thread's looper, so myLooper is that thread's looper
            // and quitting it ends the thread once the single update is delivered.
            Looper.myLooper()?.quitSafely()
        }
    }

    private class AndroidCurrentSingleUpdateListener(
        private val continuation: CancellableContinuation<Location>,
    ) : LocationListener {
        override fun onLocationChanged(location: Location) {
            continuation.resume(location)
            Looper.myLooper()?.quitSafely()
        }
    }
}
