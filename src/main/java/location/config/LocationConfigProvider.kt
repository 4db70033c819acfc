/*
 * Builds the location service init config from the geo-location SDK section of the app config,
 * which is read through the request executor. getCalbevanLocationConfig reads that section on each
 * call and returns null when it is missing or disabled. Otherwise it assembles the denoise and
 * data-submission settings through the two private builders. The remote-denoise flag chooses
 * between a switching config, which also carries the local-switching thresholds, and a
 * network-only config. Both share the same network provider, service id, timeout, application
 * holder and app info.
 */
package location.config

import app.api.request.RequestExecutor
import app.config3.AppConfig as AppConfig2
import app.config3.GeoLocationSdkConfig as GeoLocationSdkConfig2
import app.config3.GeoLocationSdkLocalConfig
import app.http.ServiceConfig
import app.http.UrlConfig
import app.init.AppInitConfig
import app.init.ApplicationHolder
import app.init.ApplicationInfo2
import app.init.DenoiseMethodConfig
import app.init.GeoLocationDataConfig2
import app.init.LocalDenoiseConfig
import app.init.CalbevanDenoiseMethodConfig
import app.init.CalbevanGeoLocationDataConfig
import app.init.CalbevanNetworkConfig
import app.init.RemoteSwitchingModeConfig
import network.bridge.LocationApi2

class LocationConfigProvider(
    private val networkProvider: LocationApi2,
    private val applicationInitializer: ApplicationHolder,
    private val getAppConfigFlowUseCase: RequestExecutor
) {

    /**
     * Re-read on every access. The cast gives null when the executor's current value is null and
     * throws if that value is of another type.
     */
    private val appConfig: AppConfig2?
        get() = getAppConfigFlowUseCase.execute().value as AppConfig2?

    private val geoLocationSdkConfig: GeoLocationSdkConfig2?
        get() =  appConfig?.geoLocation?.geoLocationSdk


    /**
     * Maps the two local SDK configs onto two motion-state modes. Normal-mode settings go to
     * MOTION_STATE_STATIONARY, which is also the default mode, and navigation-mode settings go to
     * MOTION_STATE_MOVING. Only four fields of each config are copied.
     */
    private fun buildMotionStateConfig(
        normalModeConfig: GeoLocationSdkLocalConfig,
        navigationModeConfig: GeoLocationSdkLocalConfig,
        locationsHistoryCount: Int
    ): CalbevanDenoiseMethodConfig {
            return CalbevanDenoiseMethodConfig(
                defaultDenoiseMode = "MOTION_STATE_STATIONARY",
                denoiseMethodConfigs = listOf(
                    DenoiseMethodConfig(
                        mode = "MOTION_STATE_STATIONARY",
                        localDenoiseConfig = LocalDenoiseConfig(
                            useNetworkLocation = normalModeConfig.useNetworkLocation,
                            useInHouseNetworkLocation = normalModeConfig.useInHouseNetworkLocation,
                            spoofDistanceTriggerMeters = normalModeConfig.spoofDistanceTriggerMeters,
                            locationInvalidationTimeMs = normalModeConfig.locationInvalidationTimeMs,
                        )
                    ),
                    DenoiseMethodConfig(
                        mode = "MOTION_STATE_MOVING",
                        localDenoiseConfig = LocalDenoiseConfig(
                            useNetworkLocation = navigationModeConfig.useNetworkLocation,
                            useInHouseNetworkLocation = navigationModeConfig.useInHouseNetworkLocation,
                            spoofDistanceTriggerMeters = navigationModeConfig.spoofDistanceTriggerMeters,
                            locationInvalidationTimeMs = navigationModeConfig.locationInvalidationTimeMs,
                        )
                    )
                ),
                locationsHistoryCount = locationsHistoryCount
            )
        }

    /**
     * Copies the submitGeoLocationData section field by field into the service's data config, with
     * separate enable/interval pairs for Wi-Fi and cell-tower data.
     */
    private fun buildSubmitGeoLocationConfig(it: GeoLocationSdkConfig2) =
        CalbevanGeoLocationDataConfig(
            enable = it.submitGeoLocationData.enable,
            inHouseNetworkFetchingIntervalMs = it.submitGeoLocationData.inHouseNetworkFetchingIntervalMs,
            wifiDataConfig = GeoLocationDataConfig2(
                enable = it.submitGeoLocationData.wifiDataConfig.enable,
                intervalMs = it.submitGeoLocationData.wifiDataConfig.intervalMs
            ),
            cellTowerDataConfig = GeoLocationDataConfig2(
                enable = it.submitGeoLocationData.cellTowerDataConfig.enable,
                intervalMs = it.submitGeoLocationData.cellTowerDataConfig.intervalMs
            )
        )

    fun getCalbevanLocationConfig(): AppInitConfig? {
        // Stays null unless the SDK section exists and its enable flag is true, because the let
        // block is the only place it is assigned.
        var serviceInitConfig: AppInitConfig.ServiceInitConfig? = null
        geoLocationSdkConfig?.takeIf { it.enable }?.let { geoLocationSdk ->
            val serviceId = ServiceConfig.Derivative(UrlConfig.Empty)
            val normalModeConfig = geoLocationSdk.normalModeSdkLocalConfig
            val navigationModeConfig = geoLocationSdk.navigationModeSdkLocalConfig
            // The application id is a fixed literal and is not read from config.
            val appInfo = ApplicationInfo2(id = "bellaza")
            val denoiseConfig = buildMotionStateConfig(
                normalModeConfig = normalModeConfig,
                navigationModeConfig = navigationModeConfig,
                locationsHistoryCount = geoLocationSdk.remoteLocationsHistoryCount

            )
            val geoLocationDataConfig = buildSubmitGeoLocationConfig(geoLocationSdk)
            // With remote denoise on, the switching variant adds a RemoteSwitchingModeConfig
            // holding the local-switching enable flag, the error count that triggers local
            // denoising and the success count that returns to remote. With it off, the
            // network-only variant below leaves that config out.
            serviceInitConfig = if (geoLocationSdk.isRemoteDenoiseEnable) {
                AppInitConfig.ServiceInitConfig.SwitchingInitConfig.Custom(
                    networkProvider = networkProvider,
                    derivativeServiceConfig = serviceId,
                    calbevanNetworkConfig = CalbevanNetworkConfig(
                        denoisingRequestTimeOutByMilliSecond = geoLocationSdk.requestTimeOutMs
                    ),
                    calbevanDenoiseMethodConfig = denoiseConfig,
                    calbevanGeoLocationDataConfig = geoLocationDataConfig,
                    calbevanRemoteSwitchingModeConfig = RemoteSwitchingModeConfig(
                        enable = geoLocationSdk.localSwitchingEnable,
                        maxErrorCountToSwitchLocalDenoise = geoLocationSdk.localSwitchingMaxErrorCount,
                        maxValidRemoteCallCountToSwitchRemoteDenoise = geoLocationSdk.localSwitchingRecoverSuccessCount
                    ),
                    applicationInitializer = applicationInitializer,
                    applicationInfo = appInfo
                )
            } else {
                AppInitConfig.ServiceInitConfig.NetworkServiceInitConfig.Custom(
                    networkProvider = networkProvider,
                    derivativeServiceConfig = serviceId,
                    calbevanNetworkConfig = CalbevanNetworkConfig(
                        denoisingRequestTimeOutByMilliSecond = geoLocationSdk.requestTimeOutMs
                    ),
                    calbevanDenoiseMethodConfig = denoiseConfig,
                    calbevanGeoLocationDataConfig = geoLocationDataConfig,
                    applicationInitializer = applicationInitializer,
                    applicationInfo = appInfo
                )
            }
        }

        // Null when the SDK config is absent or disabled, so callers must handle that case.
        return serviceInitConfig
    }
}
