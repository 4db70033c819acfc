/*
 * Feeds user-location updates from a CalbevanLocationManager to the base tracker's listeners,
 * driven by app config and routing state. On construction it collects the app config flow. When
 * the geolocation SDK flag turns on, it starts the manager and watches routing state. When the
 * flag turns off, it cancels the fetch and routing jobs and unregisters receivers. Each switch
 * into or out of active tracking restarts fetching, with the navigation interval and moving
 * denoise method while routing, or the plain interval and stationary method otherwise. Only the
 * newest LocationReceiver stays registered, and stop() also ends the config collection.
 */
package app.location.tracker

import app.config2.GetAppConfigFlowUseCase
import app.location5.Location as InternalLocation
import app.navigation.format.GetRoutingStateUseCase
import app.navigation5.toUserLocation
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import location.config.LocationConfigProvider
import maps.LocationReceiver
import calbevan.location.CalbevanLocationManager
import navigation.guidance.TrackingState

class CalbevanLocationTracker(
    private val getAppConfigFlowUseCase: GetAppConfigFlowUseCase,
    private val calbevanLocationConfigProvider: LocationConfigProvider,
    private val getRoutingStateFlowUseCase: GetRoutingStateUseCase,
    private val calbevanLocation: CalbevanLocationManager,
    coroutineDispatcherProvider: DispatcherProvider
) : LocationTracker(coroutineDispatcherProvider) {

    companion object {
        /**
         * Fallback interval when the config has no intervalTimeMs, giving 5_000 ms between fixes
         * while not routing.
         */
        const val DEFAULT_FETCH_CALBEVAN_LOCATION_INTERVAL_MILLISECONDS = 5_000L
        const val DEFAULT_FETCH_CALBEVAN_LOCATION_INTERVAL_FOR_ROUTING_MILLISECONDS = 1_000L
    }

    /**
     * Cancelled only by stop(), so the tracker can be disabled and re-enabled by config without
     * being rebuilt.
     */
    private var appConfigCollectionJob: Job? = null
    private var fetchLocationsJob: Job? = null
    private var observeRoutingStateJob: Job? = null
    private val locationListeners = mutableListOf<LocationReceiver>()

    init {
        observeCalbevanAppConfig()
    }

    private fun observeCalbevanAppConfig() {
        appConfigCollectionJob = trackerScope.launch {
            getAppConfigFlow()
                .map { appConfig ->
                    val geoLocationConfig = appConfig?.geoLocation?.geoLocationSdk
                    // A null config, a missing geoLocation section or a missing SDK section all
                    // count as disabled.
                    return@map geoLocationConfig != null && geoLocationConfig.enable
                }.distinctUntilChanged()
                .collect { isEnabled ->
                    if (isEnabled) {
                        // With no manager config, nothing starts, and because of
                        // distinctUntilChanged a repeated true will not retry until the flag goes
                        // false and back.
                        val calbevanLocationConfig = calbevanLocationConfigProvider.getCalbevanLocationConfig() ?: return@collect
                        calbevanLocation.start(calbevanLocationConfig)
                        observeRoutingStateChange()
                    } else {
                        cancelAllJobs()
                    }
                }
        }
    }

    private fun cancelAllJobs() {
        fetchLocationsJob?.cancel()
        observeRoutingStateJob?.cancel()
        removeAllLocationListeners()
    }

    fun removeAllLocationListeners() {
        // Cancelling the outer fetch job also cancels the child coroutine that called
        // getLiveLocation.
        val job = fetchLocationsJob
        job?.cancel()
        // Iterates a copy so removing from locationListeners inside the loop cannot throw
        // ConcurrentModificationException.
        locationListeners.toList().forEach {
            calbevanLocation.removeLiveLocationListener(it)
            locationListeners.remove(it)
        }
    }

    fun createLocationListener(onLocationReceived: (InternalLocation) -> Unit): LocationReceiver {
        return object : LocationReceiver {
            override fun onLocationReceived(location: InternalLocation) {
                onLocationReceived.invoke(location)
            }
        }
    }

    fun getAppConfigFlow() = getAppConfigFlowUseCase.execute()

    fun getGeoLocationSdkConfig() = getAppConfigFlow().value?.geoLocation?.geoLocationSdk

    /**
     * Example: routing with no intervalTimeNavigationMs in the config yields 1_000 ms, and not
     * routing with no intervalTimeMs yields 5_000 ms.
     */
    fun getFetchIntervalMs(isRouting: Boolean) = if (isRouting) {
        getGeoLocationSdkConfig()?.intervalTimeNavigationMs ?: DEFAULT_FETCH_CALBEVAN_LOCATION_INTERVAL_FOR_ROUTING_MILLISECONDS
    } else {
        getGeoLocationSdkConfig()?.intervalTimeMs ?: DEFAULT_FETCH_CALBEVAN_LOCATION_INTERVAL_MILLISECONDS
    }

    fun getRoutingStateFlow() = getRoutingStateFlowUseCase.execute()

    fun observeRoutingStateChange() {
        // Cancelling first keeps a single routing observer when the config is re-enabled.
        observeRoutingStateJob?.cancel()
        observeRoutingStateJob = trackerScope.launch {
            // Only switches between Active and any other state reach collect, so other
            // routing-state changes do not restart fetching.
            getRoutingStateFlow().map { it is TrackingState.Active }
                .distinctUntilChanged().collect {
                    startFetchLocations(getFetchIntervalMs(it), if (it) "MOTION_STATE_MOVING" else "MOTION_STATE_STATIONARY")
                }
        }
    }

    fun notifyUserLocationChanged(location: InternalLocation?) {
        onUserLocationChangeListeners.forEach {
            // Null locations are dropped without calling any listener.
            if (location != null) {
                it.onUserLocationChanged(location.toUserLocation())
            }
        }
    }

    fun startFetchLocations(intervalMs: Long, denoiseMethod: String) {
        // Cancels the previous fetch job and unregisters its receiver before the new one is added,
        // so only one receiver is kept.
        removeAllLocationListeners()
        val locationListener = createLocationListener { notifyUserLocationChanged(it) }
        locationListeners.add(locationListener)

        fetchLocationsJob = trackerScope.launch {
            launch {
                // The denoise method is set before live location starts with the new interval.
                calbevanLocation.updateDenoiseMethod(denoiseMethod)
                calbevanLocation.getLiveLocation(intervalMs, locationListener)
            }
        }
    }

    override fun stop() {
        cancelAllJobs()
        // Runs after cancelAllJobs, so no later config emission can restart tracking.
        appConfigCollectionJob?.cancel()
    }
}
