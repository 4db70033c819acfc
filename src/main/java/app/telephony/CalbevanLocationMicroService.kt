/*
 * Feeds device locations from a CalbevanLocationManager into gpsUserLocationDataStore, switched on
 * and off by the remote app config. onStart collects the app config, and each emission decides the
 * next step. When the SDK config is enabled, the client is started once with an AppInitConfig
 * built from that config, then a single listener polls live locations at the configured interval.
 * When it is disabled, the fetch job is cancelled. isCalbevanLocationInitialized,
 * locationListeners and fetchJob are the state shared across these steps, and onStop cancels the
 * fetch job.
 */
package app.telephony

import app.base.LifecycleComponent
import app.cell.toUserLocation
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.map
import app.http.ServiceConfig
import app.http.UrlConfig
import app.init.ApplicationHolder
import app.init.ApplicationInfo2
import app.init.AppInitConfig
import app.init.DenoiseMethodConfig
import app.init.GeoLocationDataConfig2
import app.init.LocalDenoiseConfig
import app.init.CalbevanDenoiseMethodConfig
import app.init.CalbevanGeoLocationDataConfig
import app.init.CalbevanNetworkConfig
import app.init.RemoteSwitchingModeConfig
import app.location5.Location as InternalLocation
import app.location6.GpsUserLocationDataStore
import calbevan.location.CalbevanLocationManager
import maps.LocationReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.bridge.LocationApi2
import taxi.tap30.passenger.domain.entity.geolocation.GeoLocationSdkConfig

class CalbevanLocationMicroService(
  private val applicationInitializer: ApplicationHolder,
  private val networkProvider: LocationApi2,
  private val getAppConfigUseCase: GetAppConfigUseCase,
  private val gpsUserLocationDataStore: GpsUserLocationDataStore,

  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(coroutineDispatcherProvider){

  private val calbevanLocationClient = CalbevanLocationManager()
  /**
   * Only startFetchLocations adds to this list, and it clears the list first, so it holds at most
   * one listener at a time.
   */
  private val locationListeners = mutableListOf<LocationReceiver>()
  /**
   * Set to true only after the client's start call returns and never reset here, so a later
   * disable and re-enable reuses the already started client.
   */
  var isCalbevanLocationInitialized: Boolean = false
  /**
   * Parent job of the current live-location request; it is replaced on every startFetchLocations
   * call.
   */
  private var fetchJob: Job? = null

  override fun create() {
    super.create()
    start()
  }

  private fun cancelAndRemoveListeners() {
    fetchJob?.cancel()
    // Iterates over a copy because removing from locationListeners while iterating it directly
    // would throw ConcurrentModificationException.
    locationListeners.toList().forEach { listener ->
      calbevanLocationClient.removeLiveLocationListener(listener)
      locationListeners.remove(listener)
    }
  }

  private fun createListener(callback: (InternalLocation?) -> Unit): LocationReceiver {
    return LocationListenerAdapter(callback)
  }

  private fun getSdkConfig(): GeoLocationSdkConfig {
    // Reads only the config's current value; missing config, geoLocation or SDK config all fall
    // back to GeoLocationSdkConfig.default.
    val appConfig = getAppConfigUseCase.execute().value
    return appConfig?.geoLocation?.geoLocationSdkConfig ?: GeoLocationSdkConfig.default
  }

  private fun getFetchIntervalMs(): Long = getSdkConfig().intervalTimeMs

  fun getCalbevanLocationConfig(): AppInitConfig? {
    val cfg = getSdkConfig()
    // A null result means "SDK disabled", and both callers then skip their work.
    if (!cfg.enable) return null
    val urlConfig = ServiceConfig.Derivative(
      UrlConfig.Empty
    )
    val appInfo = ApplicationInfo2(
      id = "passenger"
    )

    val denoiseConfig = buildMotionStateConfig(cfg)
    val networkConfig = CalbevanNetworkConfig(cfg.requestTimeOutMs)
    val submitCfg = buildSubmitConfig(cfg)
    // For example, enable=true with isRemoteDenoiseEnable=false yields the network-only config,
    // which has no remote-switching thresholds.
    return if (cfg.isRemoteDenoiseEnable) {
      // Maps the local-switching fields onto the thresholds the client uses to move between remote
      // and local denoising.
      val switchConfig = RemoteSwitchingModeConfig(
        enable = cfg.localSwitchingEnable,
        maxErrorCountToSwitchLocalDenoise = cfg.localSwitchingMaxErrorCount,
        maxValidRemoteCallCountToSwitchRemoteDenoise = cfg.localSwitchingRecoverSuccessCount
      )
      AppInitConfig.ServiceInitConfig.SwitchingInitConfig.Custom(
        networkProvider = networkProvider,
        derivativeServiceConfig = urlConfig,
        calbevanNetworkConfig = networkConfig,
        calbevanDenoiseMethodConfig = denoiseConfig,
        calbevanGeoLocationDataConfig = submitCfg,
        calbevanRemoteSwitchingModeConfig = switchConfig,
        applicationInitializer = applicationInitializer,
        applicationInfo = appInfo
      )
    } else {
      AppInitConfig.ServiceInitConfig.NetworkServiceInitConfig.Custom(
        networkProvider = networkProvider,
        derivativeServiceConfig = urlConfig,
        calbevanNetworkConfig = networkConfig,
        calbevanDenoiseMethodConfig = denoiseConfig,
        calbevanGeoLocationDataConfig = submitCfg,
        applicationInitializer = applicationInitializer,
        applicationInfo = appInfo
      )
    }
  }

  /**
   * Produces exactly one denoise mode, the stationary one, and it is also the default mode, so no
   * other mode can be selected.
   */
  private fun buildMotionStateConfig(cfg: GeoLocationSdkConfig) = CalbevanDenoiseMethodConfig(
    defaultDenoiseMode = "MOTION_STATE_STATIONARY",
    denoiseMethodConfigs = listOf(
      DenoiseMethodConfig(
        mode = "MOTION_STATE_STATIONARY",
        localDenoiseConfig = LocalDenoiseConfig(
          useNetworkLocation = cfg.useNetworkLocation,
          useInHouseNetworkLocation = cfg.useInHouseNetworkLocation,
          spoofDistanceTriggerMeters = cfg.spoofDistanceTriggerMeters,
          locationInvalidationTimeMs = cfg.locationInvalidationTimeMs
        )
      )
    ),
    locationsHistoryCount = cfg.remoteLocationsHistoryCount
  )

  /**
   * Inside with(), the bare names read from cfg.submitGeoLocationData; the wifi and cell-tower
   * sub-configs are copied field by field into GeoLocationDataConfig2.
   */
  private fun buildSubmitConfig(cfg: GeoLocationSdkConfig) = with(cfg.submitGeoLocationData) {
    CalbevanGeoLocationDataConfig(
      enable = enable,
      inHouseNetworkFetchingIntervalMs= inHouseNetworkFetchingIntervalMs,
      wifiDataConfig = GeoLocationDataConfig2(
        enable = wifiDataConfig.enable,
        intervalMs = wifiDataConfig.intervalMs
      ),
      cellTowerDataConfig = GeoLocationDataConfig2(
        enable = cellTowerDataConfig.enable,
        intervalMs = cellTowerDataConfig.intervalMs
      )
    )
  }

  private fun startCalbevanLocation() {
    if (!isCalbevanLocationInitialized) {
      getCalbevanLocationConfig()?.let {
        calbevanLocationClient.start(it)
        isCalbevanLocationInitialized = true
      }
    }
  }

  /**
   * Earlier listeners are removed and the old job cancelled before registering, so repeated
   * enabled emissions leave only one active listener.
   */
  private fun startFetchLocations(scope: CoroutineScope, intervalMs: Long, callback: (InternalLocation?) -> Unit) {
    cancelAndRemoveListeners()
    val listener = createListener { location -> callback(location) }
    // The listener is tracked before the request starts so cancelAndRemoveListeners can detach it
    // later.
    locationListeners.add(listener)
    fetchJob = scope.launch {
      // The inner launch is a child of fetchJob, so cancelling fetchJob also cancels this
      // getLiveLocation call.
      launch {  calbevanLocationClient.getLiveLocation(intervalMs, listener) }
    }
  }

  private suspend fun observeShouldPollingCalbevanLocation() {
    // An exception thrown while collecting ends the collection and is held in the discarded Result
    // instead of reaching the launching coroutine.
    runCatching {
      getAppConfigUseCase.execute().map { config ->
        (config?.geoLocation?.geoLocationSdkConfig ?: GeoLocationSdkConfig.default).enable
      }.collect { receivedValue ->
        if(receivedValue){
          startLocationFetching()
        } else {
          // Only cancels the job; the listener stays in locationListeners until the next
          // startFetchLocations call removes it.
          cancelFetchJob()
        }
      }
    }
  }

  private fun startLocationFetching() {
    startCalbevanLocation()
    getCalbevanLocationConfig()?.let {
      // The component itself is the scope, so the fetch job is bound to its coroutine scope; null
      // locations are dropped before reaching the data store.
      startFetchLocations(this@CalbevanLocationMicroService, getFetchIntervalMs()) { loc ->
        loc?.let { updateUserLocation(it) }
      }
    }
  }

  override fun onStart() {
    launch {
      observeShouldPollingCalbevanLocation()
    }
  }

  override fun onStop() {
    super.onStop()
    stopLocationFetching()
  }

  private fun stopLocationFetching() {
    cancelFetchJob()
  }

  private fun cancelFetchJob() {
    fetchJob?.cancel()
  }

  private fun updateUserLocation(internalLocation: InternalLocation) {
    // Converts the location with toUserLocation before storing it.
    gpsUserLocationDataStore.updateUserLocation(internalLocation.toUserLocation())
  }

  /**
   * Bridges LocationReceiver callbacks to a Kotlin lambda; it always passes a non-null location,
   * even though the lambda accepts null.
   */
  private class LocationListenerAdapter(private val callback: (InternalLocation?) -> Unit) :
    LocationReceiver {
    override fun onLocationReceived(location: InternalLocation) {
      callback.invoke(location)
    }
  }

  companion object
}
