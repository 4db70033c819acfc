/*
 * Streams device locations from the Mapbox best-available location engine as a cold flow, and each
 * collection waits for location permission before it starts. Updates arrive on a dedicated handler
 * thread at a callback that records the fetch time and sends each fix into the channel. A side
 * coroutine compares that time with the requested interval. When no fix came in time, it asks the
 * engine for its last known location through the same callback. Closing the flow unregisters the
 * callback and stops the thread.
 */
package app.location16

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.HandlerThread
import app.extensions.suspendUntilLocationPermissionGranted
import app.extensions.toUserLocation
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import java.util.Calendar
import java.util.TimeZone
import kotlin.random.Random
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation

class MapboxLocationTracker(private val context: Context) : LocationTracker {

    private fun nowUtcMillis() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

    /**
     * Every collection of this tracker shares this field, and it is first set at construction. A
     * collection that starts more than one interval after construction therefore triggers a
     * last-location request on its first check. Calendar's timeInMillis counts from the epoch
     * whatever the zone, so it compares directly with System.currentTimeMillis below.
     */
    private var lastFetchMillis: Long = nowUtcMillis()

    fun getLocationEngine(): LocationEngine {
        return LocationEngineProvider.getBestLocationEngine(context)
    }

    @SuppressLint("MissingPermission")
    override fun locations(intervalMillis: Long): Flow<UserLocation> = channelFlow {
        // Suspends here, so no engine request or thread exists until permission is granted.
        context.suspendUntilLocationPermissionGranted()

        val lastLocationCallback: LocationEngineCallback<LocationEngineResult> =
            createLastLocationCallback {
                lastFetchMillis = nowUtcMillis()

                trySendBlocking(it.toUserLocation(LocationProviderType.MAPBOX))
            }

        // Each collection gets its own thread, and the engine callbacks are delivered on its
        // looper. The thread must be started before its looper is read below.
        val handlerThread = HandlerThread("Location Handler Thread ${Random.nextInt()}")
            .apply { start() }

        val engine = getLocationEngine()
        engine.requestLocationUpdates(
            createLocationRequest(intervalMillis),
            lastLocationCallback,
            handlerThread.looper
        )

        // Falls back to the last known location when no update arrived within the interval.
        launch {
            while (isActive) {
                val now = System.currentTimeMillis()
                val elapsed = now - lastFetchMillis

                if (elapsed > intervalMillis) {
                    // A fresh engine answers the fallback through the same callback, so its reply
                    // also resets lastFetchMillis and is sent like a normal update. Example: with
                    // an interval of 5000 ms and the last fix 7000 ms ago, 7000 > 5000 and a
                    // request is made.
                    getLocationEngine().getLastLocation(lastLocationCallback)
                }

                delay(intervalMillis)
            }
        }

        awaitClose {
            // Unregisters the callback before stopping the thread that its updates are posted to.
            engine.removeLocationUpdates(lastLocationCallback)
            handlerThread.quitSafely()
        }
    }


    class FunctionLocationCallback(
        private val onLocation: (android.location.Location) -> Unit
    ) : LocationEngineCallback<LocationEngineResult> {
        /**
         * Engine errors are dropped, and the fallback loop is what covers missing fixes.
         */
        override fun onFailure(exception: Exception) = Unit

        override fun onSuccess(result: LocationEngineResult) {
            // Results that carry no location are skipped.
            result.lastLocation?.let(onLocation)
        }
    }


    fun createLastLocationCallback(onLocation: (android.location.Location) -> Unit): LocationEngineCallback<LocationEngineResult> {
        return FunctionLocationCallback(onLocation)
    }

    fun createLocationRequest(intervalMillis: Long): LocationEngineRequest {
        // The fastest interval equals the interval, so updates are not requested faster than that.
        return LocationEngineRequest.Builder(intervalMillis)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(intervalMillis)
            .build()
    }
}
