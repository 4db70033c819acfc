/*
 * Streams positions from the platform GPS provider as a cold flow. Each collection starts its own
 * handler thread, registers a repeating GPS listener on it, and launches a loop that requests a
 * single fix whenever nothing was emitted within the interval. Both listeners stamp the local
 * lastFixTime, which the loop reads. Closing the flow removes both listeners and stops the thread.
 */
package app.location16

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.HandlerThread
import app.extensions.onLocationReceived
import app.cell.suspendUntilLocationPermissionGranted
import app.extensions.toUserLocation
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation

internal class AndroidLocationTracker(
    val context: Context,
) : LocationTracker {

    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    override fun locations(interestedUpdateIntervalMillis: Long): Flow<UserLocation> = callbackFlow {

        suspendUntilLocationPermissionGranted(context)

        // Listener callbacks run on this thread's looper, so the thread must be started before its
        // looper is handed to the location manager.
        val thread = HandlerThread("Location Handler Thread")
        thread.start()

        // Zero makes the first loop pass see a huge elapsed time, so a single fix is requested at
        // once when GPS is enabled.
        var lastFixTime = 0L

        fun emitLocation(location: Location) {
            lastFixTime = System.currentTimeMillis()
            trySendBlocking(location.toUserLocation(providerType = LocationProviderType.ANDROID))
        }

        val singleUpdateLocationListener = onLocationReceived { location ->
            emitLocation(location)
        }

        // Each fix from the repeating listener also removes any outstanding single-update request
        // before emitting.
        fun emitLocationAndStop(location: Location) {
            lastFixTime = System.currentTimeMillis()
            locationManager.removeUpdates(singleUpdateLocationListener)
            trySendBlocking(location.toUserLocation(providerType = LocationProviderType.ANDROID))
        }

        val continueLocationListener = onLocationReceived { location ->
            emitLocationAndStop(location)
        }

        fun removeListeners() {
            locationManager.removeUpdates(continueLocationListener)
            locationManager.removeUpdates(singleUpdateLocationListener)
        }

        // If GPS is off when collection starts, no repeating updates are ever registered; the loop
        // still asks for single fixes once GPS is on.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interestedUpdateIntervalMillis, 0f, continueLocationListener, thread.looper)
        }

        launch {
            while (isActive) {
                val timeSinceLastUpdate = System.currentTimeMillis() - lastFixTime
                if (timeSinceLastUpdate > interestedUpdateIntervalMillis) {
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, singleUpdateLocationListener, thread.looper)
                    }
                }
                delay(interestedUpdateIntervalMillis)
            }
        }

        awaitClose {
            removeListeners()
            thread.quitSafely()
        }
    }
}
