/*
 * Feeds in-house network locations into a location data source while the component is started and
 * the app config allows it. onStart launches a watcher job that collects app config. Each emitted
 * config either starts a polling job or cancels it. The polling job stores one first value from a
 * user location source, then keeps storing polled values. Every stored value is tagged
 * IN_HOUSE_NETWORK, and onStop cancels both jobs.
 */
package app.telephony

import app.base.LifecycleComponent
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.map
import app.geolocation2.GetInHouseGeoLocationUseCase
import app.location.source.UserLocationSource
import app.location14.LocationDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.geolocation.GeoLocationSdkConfig
import taxi.tap30.passenger.domain.entity.geolocation.InHouseNetworkLocationConfig
import taxi.tap30.passenger.domain.entity.geolocation.SpoofCancellationConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class InHouseGeoLocationMicroService(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getInHouseGeoLocationUseCase: GetInHouseGeoLocationUseCase,
    private val getFisrtInHouseGeoLocationFlowUseCase: UserLocationSource,
    private val userGeoLocationRepository: LocationDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {

    /**
     * Watcher job that collects app config; onStart replaces it and onStop cancels it.
     */
    private var onStartJob: Job? = null
    /**
     * Polling job; at most one is kept, because starting a new one cancels the previous one first.
     */
    private var fetchJob: Job? = null


    /**
     * Suspends until the source emits its first non-null location, then stores that single value.
     */
    private suspend fun getFirstInHouseGeoLocation(){
        getFisrtInHouseGeoLocationFlowUseCase
            .execute()
            .filterNotNull()
            .first()
            .also {
                userGeoLocationRepository.updateInHouseNetworkLocation(
                    it.copy(locationProviderType = LocationProviderType.IN_HOUSE_NETWORK)
                )
            }
    }

    /**
     * Returns the default config when the config value or any nested field on the way is null.
     */
    private fun getInHouseNetworkLocationConfig(): InHouseNetworkLocationConfig {
        return getAppConfigUseCase.execute().value?.geoLocation?.inHouseNetworkLocationConfig
            ?: InHouseNetworkLocationConfig.default
    }

    override fun create() {
        super.create()
        start()
    }

    private suspend fun observeShouldStartFetchingInHouseNetworkLocation() {
        // Every emission is re-evaluated, so a true value restarts polling even if it is already
        // running.
        getAppConfigUseCase.execute()
                .map { it.isSpoofCancellationActive() }
            .collect {
                if(it){
                    startStartFetchingInHouseNetworkLocation()
                }else{
                    cancelFetchingJob()

                }
            }
    }

    private fun startStartFetchingInHouseNetworkLocation() {
        cancelFetchingJob()
        fetchJob = launch {
            // Read once per start, so a changed polling interval applies only after the next
            // restart.
            var inHouseNetworkLocationConfig=getInHouseNetworkLocationConfig()
            // Runs as a child coroutine, so polling does not wait for the first value. Cancelling
            // fetchJob also cancels this child.
            launch {  getFirstInHouseGeoLocation()}
            // Poll the in-house location until the job is cancelled
            while (isActive) {
                // A null result skips the update but still waits a full interval.
                getInHouseGeoLocationUseCase.execute()?.let {
                    userGeoLocationRepository.updateInHouseNetworkLocation(
                        it.copy(locationProviderType = LocationProviderType.IN_HOUSE_NETWORK)
                    )
                }
                // delay is cancellable, so cancelling the job usually ends the loop here.
                delay(inHouseNetworkLocationConfig.pollingIntervalMs.toDuration(DurationUnit.MILLISECONDS))
            }
        }

    }

    private fun cancelFetchingJob(){
        fetchJob?.cancel()
    }

    private fun stopOnStartFetching(){
        cancelFetchingJob()
        onStartJob?.cancel()
    }

    override fun onStart() {
        // Clears the earlier jobs so that repeated onStart calls do not leave duplicate watchers
        // or pollers.
        stopOnStartFetching()
        onStartJob = this.launch {
            observeShouldStartFetchingInHouseNetworkLocation()
        }
    }

    override fun onStop() {
        stopOnStartFetching()
    }


    /**
     * Returns true only when in-house network location is enabled and the SDK is disabled. For
     * example, useInHouseNetworkLocation true with enable false gives true; a null config uses
     * both defaults.
     */
    private fun AppConfig?.isSpoofCancellationActive(): Boolean {
        val spoofCancellationConfig = this?.geoLocation?.spoofCancellationConfig
            ?: SpoofCancellationConfig.default
        val geoLocationSdkConfig = this?.geoLocation?.geoLocationSdkConfig
            ?: GeoLocationSdkConfig.default
        return spoofCancellationConfig.useInHouseNetworkLocation && !geoLocationSdkConfig.enable
    }


}
