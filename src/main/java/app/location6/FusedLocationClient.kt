/*
 * Wraps the fused location provider in suspending calls that each yield one Location. Both methods
 * check permission first and fail the continuation with an exception if it is missing. Otherwise
 * they register a callback that resumes the continuation on a result and then removes its own
 * updates. The coarse path uses a low-power request delivered on the main looper, with a callback
 * class that also fails fast when location is reported unavailable. The current path uses a
 * high-accuracy request on its own HandlerThread, which is quit once updates are removed.
 */
package app.location6

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.HandlerThread
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FusedLocationClient(
    private val context: Context,
) {
    suspend fun getCoarseLocation(): Location =
        suspendCancellableCoroutine { continuation ->
            val fusedLocationProviderClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)

            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The request uses low-power priority, a zero interval and at most one update, and
                // setWaitForAccurateLocation(false) lets the first available fix be delivered
                // without waiting for a precise one.
                val locationRequest: LocationRequest =
                    LocationRequest.Builder(LocationRequest.PRIORITY_LOW_POWER, 0)
                        .setMaxUpdates(1)
                        .setMinUpdateIntervalMillis(0)
                        .setWaitForAccurateLocation(false)
                        .build()

                val fusedLocationCallback =
                    FusedLocationCallback(
                        continuation = continuation,
                        client = fusedLocationProviderClient,
                    )
                // Callbacks arrive on the main looper, so this path has no thread to start or
                // stop.
                fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    fusedLocationCallback,
                    Looper.getMainLooper(),
                )

                continuation.invokeOnCancellation {
                    fusedLocationProviderClient.removeLocationUpdates(fusedLocationCallback)
                }
            } else {
                // When permission is missing, no request is registered and the coroutine fails at
                // once with SecurityException.
                continuation.resumeWithException(SecurityException("ACCESS_COARSE_LOCATION not granted"))
            }
        }

    suspend fun getCurrentLocation(): Location =
        suspendCancellableCoroutine { continuation ->
            val handlerThread =
                HandlerThread("Fused Location Handler Thread").apply {
                    start()
                }

            val locationRequest: LocationRequest =
                LocationRequest().apply {
                    smallestDisplacement = 0f
                    // Setting numUpdates to 1 with a zero interval asks for a single fix as soon
                    // as possible.
                    numUpdates = 1
                    interval = 0
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

            val fusedLocationCallback =
                object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        super.onLocationResult(result)
                        for (location in result.locations) {
                            continuation.resume(location)
                        }

                        // The callback unregisters itself after the first delivered result.
                        // The thread ends once the removal is done, so no update is handed to it after.
                        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this)
                            .addOnCompleteListener { handlerThread.quitSafely() }
                    }
                }

            try {
                // Either fine or coarse permission is enough, and the call fails only when both
                // are denied.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ) !=
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    continuation.resumeWithException(Exception("Location permission denied"))
                    // No request was registered, so the callback will never quit the thread, and
                    // it is quit here instead.
                    handlerThread.quitSafely()
                } else {
                    LocationServices
                        .getFusedLocationProviderClient(
                            context,
                        ).requestLocationUpdates(
                            locationRequest,
                            fusedLocationCallback,
                            handlerThread.looper,
                        )
                }
            } catch (res: Throwable) {
                // Any throwable raised while setting up the request, such as SecurityException,
                // fails the coroutine and ends the thread.
                continuation.resumeWithException(res)
                handlerThread.quitSafely()
            }

            continuation.invokeOnCancellation {
                // On cancellation, the same order of removing the updates and then quitting the
                // thread applies as in the result callback.
                LocationServices.getFusedLocationProviderClient(context).apply {
                    removeLocationUpdates(fusedLocationCallback).addOnCompleteListener { handlerThread.quitSafely() }
                }
            }
        }

    /**
     * This callback serves the coarse request. Both hooks check isActive, so a continuation that
     * one hook already resumed, or that was cancelled, is not resumed again.
     */
    private class FusedLocationCallback(
        private val continuation: CancellableContinuation<Location>,
        private val client: FusedLocationProviderClient,
    ) : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // An availability report of false fails the request with IllegalStateException right
            // away, without waiting for a result that may never come.
            if (!locationAvailability.isLocationAvailable && continuation.isActive) {
                continuation.resumeWithException(IllegalStateException("Location not available"))
            }
        }

        override fun onLocationResult(result: LocationResult) {
            // lastLocation is the newest fix in the batch and may be null, and a null fails the
            // request with IllegalStateException.
            val lastLocation = result.lastLocation
            if (lastLocation != null && continuation.isActive) {
                continuation.resume(lastLocation)
            } else if (continuation.isActive) {
                continuation.resumeWithException(IllegalStateException("No location available"))
            }
            // Updates are removed on every result, even when the continuation was already resumed
            // or cancelled, so the request does not outlive its first delivery.
            client.removeLocationUpdates(this)
        }
    }
}
