package app.location11

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import app.device.mapping.fusedLocationListener
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A utility class for retrieving location data using Google's Fused Location Provider.
 *
 * This class abstracts location access and provides methods to obtain current, coarse,
 * and live location updates. Single location requests check the location permissions first.
 *
 * @property context Application context used to access the location provider.
 */
class FusedLocationProvider(
    private val context: Context
) {
    companion object {
        /** Priority for requesting the most accurate location possible. */
        private const val HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY

        /** Priority for requesting approximate location. */
        private const val LOW_ACCURACY = Priority.PRIORITY_LOW_POWER
    }

    /** Timestamp of last location update. */
    var lastLocationSent = 0L

    /** Token source for cancelable location requests. */
    var tokenSource: CancellationTokenSource? = null

    /**
     * Builds and returns a GoogleApiClient instance with the location API added.
     *
     * @return A configured, not yet connected [GoogleApiClient].
     */
    fun buildApiClient(): GoogleApiClient = GoogleApiClient.Builder(context)
        .addApi(LocationServices.API)
        .build()

    /**
     * Requests a single location update using the specified accuracy.
     *
     * @param priority The desired location accuracy priority.
     * @return The resulting [Location] object.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestLocation(priority: Int): Location {
        // Several callbacks can race to finish this request (availability, result, task failure,
        // cancellation), so every resume is guarded by cont.isActive; a second resume on a
        // cancellable continuation throws.
        return suspendCancellableCoroutine { cont ->
            val handlerThread = HandlerThread("fused_gps_single_location_handler_thread").apply {
                start()
            }

            val client = LocationServices.getFusedLocationProviderClient(context)

            // An interval of 0 combined with setMaxUpdates(1) asks for one fix as soon as
            // possible, after which the request ends by itself.
            val locationRequest = LocationRequest.Builder(priority, 0).apply {
                setMinUpdateDistanceMeters(0f)
                setMaxUpdates(1)
                // Waiting for an accurate fix only applies to high-accuracy requests; coarse
                // requests accept the first available fix.
                setWaitForAccurateLocation(priority == HIGH_ACCURACY)
            }.build()

            val locationCallback = object : LocationCallback() {
                override fun onLocationAvailability(availability: LocationAvailability) {
                    super.onLocationAvailability(availability)
                    // Losing availability ends the request with an error instead of leaving the
                    // caller suspended until a fix arrives.
                    if (!availability.isLocationAvailable && cont.isActive) {
                        cont.resumeWithException(IllegalStateException("Location not available"))
                        client.removeLocationUpdates(this)
                        handlerThread.quitSafely()
                    }
                }

                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    val location = locationResult.lastLocation
                    if (location != null) {
                        if (cont.isActive) cont.resume(location)
                    } else {
                        // A result without a location still completes the call, as a failure, so
                        // the caller never hangs.
                        if (cont.isActive) cont.resumeWithException(IllegalStateException("Location result is null"))
                    }
                    // Callback removal and thread shutdown happen whether the result held a
                    // location or not.
                    client.removeLocationUpdates(this)
                    handlerThread.quitSafely()
                }
            }

            try {
                val fineGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                val coarseGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                if (fineGranted || coarseGranted) {
                    runCatching {
                        client.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            handlerThread.looper
                        ).addOnFailureListener { e ->
                            if (cont.isActive) cont.resumeWithException(e)
                            handlerThread.quitSafely()
                        }
                    }.onFailure { e ->
                        if (cont.isActive) cont.resumeWithException(e)
                        handlerThread.quitSafely()
                    }
                } else {
                    // Without fine or coarse permission, no request is made and the call fails
                    // immediately with SecurityException.
                    if (cont.isActive) cont.resumeWithException(SecurityException("Location permission denied"))
                    runCatching { handlerThread.quitSafely() }
                }
            } catch (e: Throwable) {
                if (cont.isActive) cont.resumeWithException(e)
                runCatching { handlerThread.quitSafely() }
            }

            // Cancellation removes the callback and stops the handler thread; errors during this
            // teardown are ignored.
            cont.invokeOnCancellation {
                try {
                    client.removeLocationUpdates(locationCallback)
                    handlerThread.quitSafely()
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Gets the current high-accuracy location (one-time request).
     */
    suspend fun getCurrentLocation() = requestLocation(HIGH_ACCURACY)

    /**
     * Gets the current approximate location (one-time request).
     */
    suspend fun getCoarseLocation() = requestLocation(LOW_ACCURACY)

    /**
     * Starts a background loop that requests a location at a fixed interval if none has been received recently.
     *
     * @param scope Coroutine scope to use.
     * @param interval The duration (in ms) between location checks.
     * @param client The Fused Location client.
     * @param sendLocation Callback to invoke with the new location.
     */
    fun startPeriodicLocation(
        scope: CoroutineScope,
        interval: Long,
        client: FusedLocationProviderClient,
        sendLocation: (Location) -> Unit,
    ) = scope.launch {
        while (isActive) {
            // A one-shot fix is requested only when nothing has arrived for more than two
            // intervals. With interval = 5000, the request fires once more than 10000 ms have
            // passed since lastLocationSent.
            if (System.currentTimeMillis() - lastLocationSent > interval * 2) {
                runCatching {
                    // A fresh token source is created for each attempt; sendLocation sets it back
                    // to null once any fix arrives.
                    tokenSource = CancellationTokenSource()
                    tokenSource?.let { source ->
                        client.getCurrentLocation(
                            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                            source.token
                        ).addOnSuccessListener { location ->
                            runCatching { location?.let { sendLocation(it) } }
                        }
                    }
                }
            }
            // delay is cancellable, so job.cancel() in awaitClose stops the loop at this point.
            delay(interval.milliseconds)
        }
    }

    /**
     * Creates a [LocationRequest] with high accuracy.
     *
     * @param interval The interval between location updates.
     */
    fun createLocationRequest(interval: Long) =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval).apply {
            setMinUpdateDistanceMeters(0f)
        }.build()

    /**
     * Starts receiving location updates through callback.
     *
     * @param interval The interval between updates.
     * @param client The location client.
     * @param handlerThread The thread used for location callbacks.
     * @param locationCallback The callback to receive location updates.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        interval: Long,
        client: FusedLocationProviderClient,
        handlerThread: HandlerThread,
        locationCallback: LocationCallback,
    ) {
        // Failures to start continuous updates are swallowed, leaving the periodic one-shot loop
        // as the only source of fixes.
        runCatching {
            client.requestLocationUpdates(
                createLocationRequest(interval),
                locationCallback,
                handlerThread.looper
            )
        }
    }

    /**
     * Returns a [Flow] of [Location] objects from the device's FusedLocationProvider.
     *
     * Subscribes to periodic location updates based on the given interval. The flow will automatically
     * clean up location request and callback when the consuming coroutine finishes.
     *
     * @param interval The frequency of location updates in milliseconds.
     * @return A cold [Flow] emitting [Location] updates.
     */
    fun getLiveLocationFlow(interval: Long): Flow<Location> = callbackFlow {
        // Resetting to 0 makes the first loop check in startPeriodicLocation pass, so a one-shot
        // fix is requested right away while the continuous updates are still starting.
        lastLocationSent = 0L

        val handlerThread = HandlerThread("fused_gps_live_location_handler_thread").apply {
            start()
        }

        // Both the continuous callback and the periodic one-shot deliver through this lambda, so
        // lastLocationSent records a fix from either path. trySendBlocking blocks the delivering
        // thread until the channel accepts the value or is closed.
        val sendLocation: (Location) -> Unit = {
            tokenSource = null
            lastLocationSent = System.currentTimeMillis()
            trySendBlocking(it)
        }

        val locationCallback = fusedLocationListener(sendLocation)

        val client = LocationServices.getFusedLocationProviderClient(context)
        val apiClient = buildApiClient().apply { connect() }

        requestLocationUpdates(interval, client, handlerThread, locationCallback)

        val job = startPeriodicLocation(this, interval, client, sendLocation)

        // awaitClose keeps the producer alive until the collector stops; the loop is cancelled
        // first so it cannot issue new one-shot requests during teardown.
        awaitClose {
            runCatching {
                job.cancel()
                client.removeLocationUpdates(locationCallback)
                apiClient.disconnect()
            }
            handlerThread.quitSafely()
        }
    }
}
