/*
 * Streams network-provider location fixes as a flow of UserLocation values. It first suspends
 * until location permission is granted, then creates a handler thread whose looper receives the
 * callbacks. Periodic updates are requested if the provider is enabled, and a coroutine loop falls
 * back to single-update requests whenever fixes go stale. Closing the flow removes both listeners
 * and quits the thread.
 */
package app.location16

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.HandlerThread
import app.extensions.suspendUntilLocationPermissionGranted
import app.extensions.onLocationReceived
import app.extensions.toUserLocation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation

class NetworkLocationTracker(
    private val context: Context
) : LocationTracker {
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun isNetworkProviderEnabled() =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    @SuppressLint("MissingPermission")
    override fun locations(interval: Long): Flow<UserLocation> = callbackFlow {
        context.suspendUntilLocationPermissionGranted()
        val handlerThread = HandlerThread("Network Location Handler Thread")
        handlerThread.start()

        // Written by both listeners and read by the fallback loop. Starting at 0 makes the first
        // check stale, so a single update is requested immediately when the provider is enabled.
        var lastLocationTime = 0L

        val listenerWithoutRemoval = onLocationReceived {
            lastLocationTime = System.currentTimeMillis()
            trySendBlocking(it.toUserLocation(LocationProviderType.NETWORK))
        }

        val listenerWithRemoval = onLocationReceived {
            lastLocationTime = System.currentTimeMillis()
            // When a periodic fix arrives, any pending single-update request is cancelled.
            locationManager.removeUpdates(listenerWithoutRemoval)
            trySendBlocking(it.toUserLocation(LocationProviderType.NETWORK))
        }

        if (isNetworkProviderEnabled()) {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                interval,
                0F,
                listenerWithRemoval,
                handlerThread.looper
            )
        }

        // Requests a single update whenever no location arrived within the interval
        launch {
            while (isActive) {
                // For example, with interval 5000 and the last fix 6000 ms ago, 6000 > 5000, so a
                // single update is requested.
                if (System.currentTimeMillis() - lastLocationTime > interval) {
                    if (isNetworkProviderEnabled()) {
                        locationManager.requestSingleUpdate(
                            LocationManager.NETWORK_PROVIDER,
                            listenerWithoutRemoval,
                            handlerThread.looper
                        )
                    }
                }
                delay(interval)
            }
        }

        // Runs when the collector cancels or the channel closes, releasing both listeners and the
        // handler thread.
        awaitClose {
            locationManager.removeUpdates(listenerWithRemoval)
            locationManager.removeUpdates(listenerWithoutRemoval)
            handlerThread.quitSafely()
        }

    }
}
