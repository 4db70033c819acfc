/*
 * Streams positions from Google Play services' fused provider as a cold flow. Each collection
 * connects a GoogleApiClient, starts its own handler thread, and registers high-accuracy repeating
 * updates delivered there. A launched loop also asks for a one-off balanced-power fix whenever
 * none arrived within the interval. Both paths go through emitLocation, which stamps the
 * class-level lastFixTime, so concurrent collections of one tracker share that timestamp. Closing
 * the flow removes the callback, disconnects the client and stops the thread.
 */
package app.location16

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.HandlerThread
import app.cell.suspendUntilLocationPermissionGranted
import app.extensions.toUserLocation
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.Calendar
import java.util.TimeZone
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation

internal class FusedLocationTracker(
    val context: Context,
) : LocationTracker {

    /**
     * Epoch milliseconds of the last emitted fix, written from callback threads and read by each
     * polling loop. It stays zero until the first emit, which forces an immediate one-off request.
     */
    var lastFixTime: Long = 0
    var cancellationSource: CancellationTokenSource? = null

    fun createGoogleApiClient(): GoogleApiClient {
        return GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .build()
    }

    fun createLocationCallback(producer: ProducerScope<UserLocation>): LocationCallback {
        return object : LocationCallback() {
            /**
             * A result may batch several locations. Each is emitted in order, and runCatching
             * swallows an exception from one so the rest still go out.
             */
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                for (location in result.locations) {
                    runCatching {
                        if (location != null) {
                            emitLocation(producer, location)
                        }
                    }
                }
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                super.onLocationAvailability(availability)
            }
        }
    }

    /**
     * Calendar's timeInMillis counts from the epoch whatever the zone, so this value is comparable
     * with the System.currentTimeMillis used in the loop.
     */
    fun utcTimeMillis(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return calendar.timeInMillis
    }

    /**
     * A zero minimum distance means updates are paced only by the interval, not by movement.
     */
    fun createLocationRequest(interestedUpdateIntervalMillis: Long): LocationRequest {
        return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interestedUpdateIntervalMillis)
            .setMinUpdateDistanceMeters(0F)
            .build()
    }

    /**
     * Clears the stored token source; the loop creates a fresh one before each one-off request.
     * trySendBlocking blocks the calling callback thread while the flow's buffer is full.
     */
    fun emitLocation(producer: ProducerScope<UserLocation>, location: Location) {
        cancellationSource = null
        val userLocation = location.toUserLocation(providerType = LocationProviderType.FUSED)
        lastFixTime = utcTimeMillis()
        producer.trySendBlocking(userLocation)
    }

    @SuppressLint("MissingPermission")
    override fun locations(interestedUpdateIntervalMillis: Long): Flow<UserLocation> = callbackFlow {
        suspendUntilLocationPermissionGranted(context)

        val locationRequest = createLocationRequest(interestedUpdateIntervalMillis)
        val googleApiClient = createGoogleApiClient().apply { connect() }
        // The random suffix keeps thread names distinct across concurrent collections.
        val thread = HandlerThread("Location Handler Thread " + Random.nextInt())
        thread.start()

        val locationCallback: LocationCallback = createLocationCallback(producer = this)
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, thread.looper)

        launch {
            while (isActive) {
                val timeSinceLastUpdate = System.currentTimeMillis() - lastFixTime
                // Request the current location when no update arrived within the interval
                if (timeSinceLastUpdate > interestedUpdateIntervalMillis) {
                    cancellationSource = CancellationTokenSource()
                    fusedLocationClient.getCurrentLocation(
                        /* priority = */ Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        /* cancellationToken = */ checkNotNull(cancellationSource).token
                    ).addOnSuccessListener { location ->
                        runCatching {
                            // The success listener may fire after later loop passes. A null
                            // result, meaning no fix was available, is skipped.
                            if (location != null) {
                                emitLocation(producer = this@callbackFlow, location)
                            }
                        }
                    }
                }
                delay(interestedUpdateIntervalMillis)
            }
        }

        awaitClose {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            googleApiClient.disconnect()
            thread.quitSafely()
        }
    }
}
