/*
 * Converts the geolocation SDK config read from the app config payload into the domain
 * GeoLocationSdkConfig. Each optional field that is null falls back to
 * GeoLocationSdkConfig.default. Nested normal-mode, navigation-mode and submit sections go through
 * their own mappers first.
 */
package app.config.dto

import app.config3.GeoLocationSdkConfig

internal fun GeoLocationSdkConfigDto.toGeoLocationSdkConfig(): GeoLocationSdkConfig {
    val default = GeoLocationSdkConfig.default
    // enable is copied unchanged. Any other null field takes the default value. A nested section
    // that is present is mapped as a whole. For example, a normal-mode section with only
    // useNetworkLocation = true keeps that flag and takes its other fields from the normal-mode
    // defaults.
    return GeoLocationSdkConfig(
        enable = enable,
        isRemoteDenoiseEnable = isRemoteDenoiseEnable
            ?: default.isRemoteDenoiseEnable,
        intervalTimeMs = intervalTimeMs ?: default.intervalTimeMs,
        intervalTimeNavigationMs = intervalTimeNavigationMs
            ?: default.intervalTimeNavigationMs,
        requestTimeOutMs = requestTimeOutMs ?: default.requestTimeOutMs,
        normalModeSdkLocalConfig = normalModeSdkLocalConfig?.toGeoLocationSdkLocalConfig()
            ?: default.normalModeSdkLocalConfig,
        navigationModeSdkLocalConfig = navigationModeSdkLocalConfig?.toGeoLocationSdkLocalConfig()
            ?: default.navigationModeSdkLocalConfig,
        submitGeoLocationData = submitGeoLocationData?.toSubmitGeoLocationData()
            ?: default.submitGeoLocationData,
        localSwitchingEnable = localSwitchingEnable
            ?: default.localSwitchingEnable,
        localSwitchingMaxErrorCount = localSwitchingMaxErrorCount
            ?: default.localSwitchingMaxErrorCount,
        localSwitchingRecoverSuccessCount = localSwitchingRecoverSuccessCount
            ?: default.localSwitchingRecoverSuccessCount,
        remoteLocationsHistoryCount = remoteLocationsHistoryCount
            ?: default.remoteLocationsHistoryCount
    )
}
