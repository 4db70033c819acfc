/*
 * Supplies network-provider locations to the base tracker's user-location listeners, turning
 * fetching on or off as the app config flow reports the geolocation SDK flag. Construction starts
 * config observation. Each false value launches a fetch job that waits for location permission,
 * then runs continuous updates and a one-second polling loop, each on its own handler thread. Both
 * listeners feed notifyLocationListeners, which stamps lastLocationTimeMillis so polling skips a
 * request when a fix arrived within the last second. When the fetch job ends, both listeners are
 * removed and the threads quit; stop cancels both jobs.
 */
package app.location.tracker

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import app.api.request.RequestExecutor
import app.flags.LocationProvider2 as LocationProvider
import app.navigation5.toUserLocation
import app.extensions.suspendUntilLocationPermissionGranted
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NetworkLocationTracker(
    private val context: Context,
    private val getAppConfigFlowUseCase: RequestExecutor,
    coroutineDispatcherProvider: DispatcherProvider
) : LocationTracker(coroutineDispatcherProvider) {

    private var observeConfigJob: Job? = null
    private var fetchJob: Job? = null
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Set at construction, so no single update is requested until more than one interval has
     * passed since construction or since the last fix.
     */
    private var lastLocationTimeMillis: Long = System.currentTimeMillis()
    private val singleUpdateListener = createLocationListener { handleLocation(it) }
    private val continuousUpdateListener = createLocationListener { handleContinuousLocation(it) }

    companion object {
        /**
         * Serves as the minimum time between continuous updates, the polling delay and the
         * staleness threshold in shouldRequestLocation.
         */
        const val FETCH_NETWORK_LOCATION_INTERVAL_MILLISECONDS = 1_000L
    }

    init {
        observeAppConfig()
    }

    private fun observeAppConfig() {
        // distinctUntilChanged makes updateFetching run only when the flag flips, so a repeated
        // value does not launch a second fetch job; a null config or missing field maps to false
        // and starts fetching.
        observeConfigJob = trackerScope.launch {
            getAppConfigFlowUseCase.execute()
                .map { appConfig -> appConfig?.geoLocation?.geoLocationSdk?.enable == true }
                .distinctUntilChanged()
                .collect { updateFetching(it) }
        }
    }

    // Network locations are fetched only while the geolocation SDK is disabled in the app config.
    private fun updateFetching(fetching: Boolean) {
        if (fetching) cancelFetchJob() else startFetchLocations()
    }

    private fun startFetchLocations() {
        fetchJob = trackerScope.launch {
            // The MissingPermission suppressions on the request calls below depend on this wait
            // having returned first.
            context.suspendUntilLocationPermissionGranted()
            startContinuousUpdates(this)
            fetchLocationProgrammatically(this)
        }.apply {
            // Runs whether the job is cancelled, fails or completes, so both listeners are
            // unregistered each time the job finishes.
            invokeOnCompletion { onFetchJobCompleted(it) }
        }
    }

    private fun onFetchJobCompleted(cause: Throwable?){
        stopLocationUpdates()
    }

    private fun cancelFetchJob() {
        fetchJob?.cancel()
    }

    @SuppressLint("MissingPermission") // Permission granted check is already done in the caller coroutine.
    fun startContinuousUpdates(scope: CoroutineScope) {
        HandlerThread("Network Location Automatically Handler Thread").apply {
            start()
            // Ties the thread's lifetime to the fetch job; quitSafely lets already queued
            // callbacks drain before the looper stops.
            scope.coroutineContext[Job]?.invokeOnCompletion { quitSafely() }
            if (isNetworkProviderAvailable()) {
                // A minimum distance of 0f means updates are paced only by the time interval;
                // callbacks arrive on this thread's looper.
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    FETCH_NETWORK_LOCATION_INTERVAL_MILLISECONDS,
                    0f,
                    continuousUpdateListener,
                    looper
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchLocationProgrammatically(scope: CoroutineScope) {
        HandlerThread("Network Location Programmatically Handler Thread").apply {
            start()
            scope.coroutineContext[Job]?.invokeOnCompletion { quitSafely() }
            // The loop is a child of the fetch job, so cancelling that job ends polling.
            scope.launch {
                while (isActive) {
                    if (shouldRequestLocation()) {
                        // Each call registers singleUpdateListener for one fix, delivered on this
                        // thread's looper.
                        locationManager.requestSingleUpdate(
                            LocationManager.NETWORK_PROVIDER,
                            singleUpdateListener,
                            looper
                        )
                    }
                    delay(FETCH_NETWORK_LOCATION_INTERVAL_MILLISECONDS)
                }
            }
        }
    }

    fun shouldRequestLocation(): Boolean {
        // Example: with the last fix at 10_000 ms, a check at 10_900 gives 900, not over 1_000, so
        // no request; at 11_100 it gives 1_100 and a request is made if the provider is enabled.
        return System.currentTimeMillis() - lastLocationTimeMillis >
                FETCH_NETWORK_LOCATION_INTERVAL_MILLISECONDS && isNetworkProviderAvailable()
    }

    fun isNetworkProviderAvailable(): Boolean {
        // True only when the network provider is present and turned on.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun createLocationListener(onChange: (Location) -> Unit): LocationListener {
        return object : LocationListener {
            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
            /**
             * Only location changes are forwarded; provider and status callbacks are ignored.
             */
            override fun onLocationChanged(location: Location) {
                onChange(location)
            }
        }
    }

    private fun handleContinuousLocation(location: Location) {
        // A continuous fix cancels any pending single request, since this fix already resets the
        // polling clock.
        locationManager.removeUpdates(singleUpdateListener)
        notifyLocationListeners(location)
    }

    private fun handleLocation(location: Location) {
        notifyLocationListeners(location)
    }

    fun notifyLocationListeners(location: Location) {
        // Stamped before dispatch, so a fix from either listener resets the polling threshold.
        lastLocationTimeMillis = System.currentTimeMillis()
        onUserLocationChangeListeners.forEach { listener ->
            listener.onUserLocationChanged(
                location.toUserLocation(LocationProvider.Network)
            )
        }
    }

    fun stopLocationUpdates() {
        locationManager.removeUpdates(continuousUpdateListener)
        // Both removals are needed because each listener is registered separately.
        locationManager.removeUpdates(singleUpdateListener)
    }

    override fun stop() {
        // Cancelling the fetch job triggers onFetchJobCompleted, which unregisters the listeners;
        // cancelling observeConfigJob keeps later config changes from restarting fetching.
        cancelFetchJob()
        observeConfigJob?.cancel()
    }
}
