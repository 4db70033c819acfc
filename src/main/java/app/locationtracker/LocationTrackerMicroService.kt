/*
 * Keeps user location updates running for as long as the app config leaves the geolocation SDK
 * disabled. On start, three observer coroutines follow the config flow. One starts or stops
 * polling the location tracker every 5000 ms. One polls the network tracker when the spoof
 * cancellation config also enables network location. One combines the polled fixes with the
 * repository's in-house network flow to trigger the update use case. Polled fixes are kept in two
 * state flows that the combiner reads, and stopping cancels the pollers, the updater and the
 * observers' parent job.
 */
package app.locationtracker

import app.base.LifecycleComponent
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.map
import app.location14.LocationDataSource
import app.location16.LocationTracker
import app.location16.NetworkLocationTracker
import app.location.update.UpdateUserLocationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.UserLocation
import taxi.tap30.passenger.domain.entity.geolocation.GeoLocationSdkConfig
import taxi.tap30.passenger.domain.entity.geolocation.SpoofCancellationConfig

class LocationTrackerMicroService(
    private val locationTracker: LocationTracker,
    private val networkLocationTracker: NetworkLocationTracker,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val updateUserLocationUseCase: UpdateUserLocationUseCase,
    private val userGeoLocationRepository: LocationDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {

    /**
     * Latest fix from each poller; both start at null and are written only by the polling jobs
     * below.
     */
    private val multiLocationFlow = MutableStateFlow<UserLocation?>(null)
    private val networkLocationFlow = MutableStateFlow<UserLocation?>(null)

    override fun create() {
        start()
    }

    private var pollingJob: Job? = null

    /**
     * Reads the config's current value once, so a changed interval takes effect only when network
     * polling is restarted; a missing config falls back to the default.
     */
    private fun fetchNetworkLocationIntervalMs(): Long {
        return getSpoofCancellationConfig().fetchNetworkLocationIntervalMs
    }

    private fun getSpoofCancellationConfig(): SpoofCancellationConfig {
        return getAppConfigUseCase.execute().value?.geoLocation?.spoofCancellationConfig
            ?: SpoofCancellationConfig.default
    }

    /**
     * Polling runs just when the SDK is disabled: a config with enable = true stops it, and a null
     * config uses GeoLocationSdkConfig.default; any exception from the config flow ends this
     * observer quietly through runCatching.
     */
    private suspend fun observeShouldStartPollingMultiLocation() {
        runCatching {
            getAppConfigUseCase.execute().map { config ->
                (config?.geoLocation?.geoLocationSdkConfig ?: GeoLocationSdkConfig.default).enable.not()
            }.collect { disabled ->
                if (disabled) {
                    startPollingMultiLocation()
                } else {
                    stopPollingMultiLocation()
                }
            }
        }
    }

    private suspend fun observeShouldStartPollingNetworkLocation() {
        runCatching {
            getAppConfigUseCase.execute().map { config ->
                val geoLocationSdk =
                    config?.geoLocation?.geoLocationSdkConfig ?: GeoLocationSdkConfig.default
                val spoofCancellationConfig =
                    config?.geoLocation?.spoofCancellationConfig ?: SpoofCancellationConfig.default
                // Needs both the SDK disabled and useNetworkLocation true; with enable false and
                // useNetworkLocation false, network polling stops while multi polling goes on, and
                // networkLocationFlow keeps its last fix.
                geoLocationSdk.enable.not() && spoofCancellationConfig.useNetworkLocation
            }.collect { enable ->
                if (enable) {
                    startPollingNetworkLocation()
                } else {
                    stopPollingNetworkLocation()
                }
            }
        }
    }

    private suspend fun observeShouldStartUpdateUserLocation() {
        runCatching {
            getAppConfigUseCase.execute().map { config ->
                (config?.geoLocation?.geoLocationSdkConfig ?: GeoLocationSdkConfig.default).enable.not()
            }.collect { disabled ->
                if (disabled) {
                    startObserveLocationsAndUpdateUserLocation()
                } else {
                    stopObserveLocationsAndUpdateUserLocation()
                }
            }
        }
    }

    private var updateLocationJob: Job? = null
    private fun startObserveLocationsAndUpdateUserLocation() {
        // Cancels any earlier collector so a repeated config emission does not leave two updaters
        // running.
        stopObserveLocationsAndUpdateUserLocation()
        updateLocationJob = launch {
            // combine emits only after all three sources have emitted once; the two state flows
            // supply their null start values at once, so the first trigger waits on the in-house
            // network flow.
            combine(
                multiLocationFlow,
                networkLocationFlow,
                userGeoLocationRepository.getInHouseNetworkLocationFlow(),
            ) { multiLocation, networkLocation, inhouseNetworkLocation ->
                Triple(multiLocation, networkLocation, inhouseNetworkLocation)
            }.collect {
                // This use case reads the latest GPS and network fixes itself; each new triple
                // only triggers it.
                updateUserLocationUseCase.execute()
            }
        }
    }


    private var multiLocationJob: Job? = null
    private var networkLocationJob: Job? = null
    private fun startPolling() {
        // Clears jobs from a previous start so onStart can run again without duplicates; the
        // pollers and updater are launched on the component, not inside pollingJob, so cancelling
        // pollingJob alone would not stop them.
        cancelAllJobs()
        pollingJob = launch {
            // Each observer runs in its own child so one collecting forever does not block the
            // others.
            launch {
                observeShouldStartPollingMultiLocation()
            }
            launch {
                observeShouldStartPollingNetworkLocation()
            }
            launch {
                observeShouldStartUpdateUserLocation()
            }
        }
    }

    private fun cancelAllJobs() {
        stopPollingMultiLocation()
        stopPollingNetworkLocation()
        stopObserveLocationsAndUpdateUserLocation()
        pollingJob?.cancel()
    }

    private fun startPollingMultiLocation() {
        stopPollingMultiLocation()
        multiLocationJob = launch {
            locationTracker.locations(5000)
                .collect {
                    // Retries until compareAndSet succeeds against the value just read, so the new
                    // fix replaces whatever is stored; a fix equal to the stored one causes no new
                    // emission downstream.
                    var oldValue: UserLocation?
                    do {
                        oldValue = multiLocationFlow.value
                    } while (!multiLocationFlow.compareAndSet(oldValue, it))
                }
        }
    }

    private fun startPollingNetworkLocation() {
        stopPollingNetworkLocation()
        networkLocationJob = launch {
            networkLocationTracker.locations(fetchNetworkLocationIntervalMs())
                .collect {
                    // Same replace loop as the location poller, applied to the network fix.
                    var oldValue: UserLocation?
                    do {
                        oldValue = networkLocationFlow.value
                    } while (!networkLocationFlow.compareAndSet(oldValue, it))
                }
        }
    }

    override fun onStart() {
        startPolling()
    }

    override fun onStop() {
        // Cancels the pollers, the updater and the observers' parent job.
        cancelAllJobs()
    }

    private fun stopPollingMultiLocation() {
        multiLocationJob?.cancel()
    }

    private fun stopPollingNetworkLocation() {
        networkLocationJob?.cancel()
    }

    private fun stopObserveLocationsAndUpdateUserLocation() {
        updateLocationJob?.cancel()
    }

    companion object
}
