/*
 * Turns Mapbox location engine fixes into user locations for the listeners held by
 * LocationTracker. From construction it watches the app config: when the geolocation SDK flag
 * becomes enabled it cancels fetching, and when the flag is disabled or missing it starts
 * fetching. A fetch waits for location permission and then requests high-accuracy updates every
 * second on its own handler thread. It also asks for the last known location whenever more than a
 * second passes without a fix. Ending the fetch job removes the updates and quits the thread.
 */
package app.location.tracker

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.HandlerThread
import app.api.request.RequestExecutor
import app.extensions.suspendUntilLocationPermissionGranted
import app.navigation5.toUserLocation
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * User locations from the Mapbox location engine. Like the network tracker, it tracks only while
 * the geolocation SDK is disabled in the app config; a gap longer than the interval falls back to
 * the engine's last known location.
 */
class MapboxLocationTracker(
    private val context: Context,
    private val requestExecutor: RequestExecutor,
    dispatcherProvider: DispatcherProvider,
) : LocationTracker(dispatcherProvider) {

    companion object {
        const val FETCH_MAPBOX_LOCATION_INTERVAL_MILLISECONDS = 1_000L
    }

    private var observeConfigJob: Job? = null
    private var fetchJob: Job? = null
    /**
     * Set at construction and on each fix. The fallback loop measures the gap since the last fix
     * from this value.
     */
    private var lastLocationTimeMillis: Long = System.currentTimeMillis()
    private val locationEngine: LocationEngine by lazy { LocationEngineProvider.getBestLocationEngine(context) }
    private val locationCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            result.lastLocation?.let { notifyLocationListeners(it) }
        }

        // Failures emit nothing; the fallback loop tries again on its next pass.
        override fun onFailure(exception: Exception) = Unit
    }

    init {
        observeAppConfig()
    }

    private fun observeAppConfig() {
        observeConfigJob = trackerScope.launch {
            // A null config or a missing field maps to false, so fetching starts. Because of
            // distinctUntilChanged, repeated equal values neither restart nor cancel the fetch.
            requestExecutor.execute()
                .map { appConfig -> appConfig?.geoLocation?.geoLocationSdk?.enable == true }
                .distinctUntilChanged()
                .collect { sdkEnabled -> if (sdkEnabled) fetchJob?.cancel() else startFetchLocations() }
        }
    }

    @SuppressLint("MissingPermission") // Permission is awaited first in the same coroutine.
    private fun startFetchLocations() {
        // Cancels any earlier fetch before starting a new one.
        fetchJob?.cancel()
        fetchJob = trackerScope.launch {
            context.suspendUntilLocationPermissionGranted()
            val handlerThread = HandlerThread("Mapbox Location Handler Thread").apply { start() }
            // Quits the handler thread's looper once this job finishes, whether it ends by
            // cancellation or by failure.
            coroutineContext[Job]?.invokeOnCompletion { handlerThread.quitSafely() }
            locationEngine.requestLocationUpdates(
                LocationEngineRequest.Builder(FETCH_MAPBOX_LOCATION_INTERVAL_MILLISECONDS)
                    .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                    .setFastestInterval(FETCH_MAPBOX_LOCATION_INTERVAL_MILLISECONDS)
                    .build(),
                locationCallback,
                handlerThread.looper,
            )
            while (isActive) {
                // For example, with the last fix at 10,000 ms and now at 11,500 ms, the 1,500 ms
                // gap is over the 1,000 ms interval. The last known location is then requested and
                // delivered to the same callback.
                if (System.currentTimeMillis() - lastLocationTimeMillis > FETCH_MAPBOX_LOCATION_INTERVAL_MILLISECONDS) {
                    locationEngine.getLastLocation(locationCallback)
                }
                delay(FETCH_MAPBOX_LOCATION_INTERVAL_MILLISECONDS)
            }
        }.apply {
            // Runs when the fetch job completes, including cancellation by stop or by a config
            // change, so the engine stops calling back.
            invokeOnCompletion { locationEngine.removeLocationUpdates(locationCallback) }
        }
    }

    private fun notifyLocationListeners(location: Location) {
        // Updating the time first keeps the fallback loop from asking for the last location right
        // after a fresh fix.
        lastLocationTimeMillis = System.currentTimeMillis()
        onUserLocationChangeListeners.forEach { it.onUserLocationChanged(location.toUserLocation()) }
    }

    /**
     * Cancels both jobs. trackerScope itself is not cancelled, and the registered listeners stay
     * in place.
     */
    override fun stop() {
        fetchJob?.cancel()
        observeConfigJob?.cancel()
    }
}
