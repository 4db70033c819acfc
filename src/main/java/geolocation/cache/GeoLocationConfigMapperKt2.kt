/*
 * Converts the geolocation SDK settings between their cached form and the app's config model, in
 * both directions. When reading, each absent cached value is filled from
 * GeoLocationSdkConfig.default. The two local mode blocks and the submission block are handed to
 * their own mappers. When writing, every value is copied across unchanged.
 */
package geolocation.cache

import app.config3.GeoLocationSdkConfig

fun GeoLocationSdkConfigCacheDto.toGeoLocationSdkConfig(): GeoLocationSdkConfig {
    val defaults = GeoLocationSdkConfig.default

    // If a whole block is missing, it is replaced by that mode's default block rather than built
    // field by field.
    val normal = normalModeSdkLocalConfig?.toGeoLocationSdkLocalConfig() ?: defaults.normalModeSdkLocalConfig
    val navigation = navigationModeSdkLocalConfig?.toGeoLocationSdkLocalConfig() ?: defaults.navigationModeSdkLocalConfig
    val gpsSubmission = submitGeoLocationData?.toSubmitGeoLocationData() ?: defaults.submitGeoLocationData
    // enable is passed straight through, while each other scalar falls back to its default when
    // the cache holds null.
    return GeoLocationSdkConfig(
        enable,
        isRemoteDenoiseEnable ?: defaults.isRemoteDenoiseEnable,
        intervalTimeMs ?: defaults.intervalTimeMs,
        intervalTimeNavigationMs ?: defaults.intervalTimeNavigationMs,
        requestTimeOutMs ?: defaults.requestTimeOutMs,
        normal,
        navigation,
        gpsSubmission,
        localSwitchingEnable = localSwitchingEnable ?: defaults.localSwitchingEnable,
        localSwitchingMaxErrorCount = localSwitchingMaxErrorCount ?: defaults.localSwitchingMaxErrorCount,
        localSwitchingRecoverSuccessCount = localSwitchingRecoverSuccessCount ?: defaults.localSwitchingRecoverSuccessCount,
        remoteLocationsHistoryCount = remoteLocationsHistoryCount ?: defaults.remoteLocationsHistoryCount
    )
}

/**
 * Copies each value and maps the three nested blocks to their cache forms; no defaults are applied
 * in this direction.
 */
fun GeoLocationSdkConfig.toGeoLocationSdkConfigCacheDto(): GeoLocationSdkConfigCacheDto {
    return GeoLocationSdkConfigCacheDto(
        enable,
        isRemoteDenoiseEnable,
        intervalTimeMs,
        intervalTimeNavigationMs,
        requestTimeOutMs,
        normalModeSdkLocalConfig.toGeoLocationSdkLocalConfigCacheDto(),
        navigationModeSdkLocalConfig.toGeoLocationSdkLocalConfigCacheDto(),
        submitGeoLocationData.toSubmitGeoLocationDataCacheDto(),
        localSwitchingEnable,
        localSwitchingMaxErrorCount,
        localSwitchingRecoverSuccessCount,
        remoteLocationsHistoryCount
    )
}
