/*
 * Maps a cached local location config to the app model and back.
 */
package geolocation.cache

import app.config3.GeoLocationSdkLocalConfig

fun GeoLocationSdkLocalConfigCacheDto.toGeoLocationSdkLocalConfig(): GeoLocationSdkLocalConfig {
    // Any null field takes its value from the normal mode defaults, whichever mode this block
    // belongs to.
    val defaults = GeoLocationSdkLocalConfig.defaultNormalMode
    return GeoLocationSdkLocalConfig(
        useNetworkLocation ?: defaults.useNetworkLocation,
        useInHouseNetworkLocation ?: defaults.useInHouseNetworkLocation,
        spoofDistanceTriggerMeters ?: defaults.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs ?: defaults.locationInvalidationTimeMs
    )
}

/**
 * Copies the four values unchanged; no defaults apply when writing.
 */
fun GeoLocationSdkLocalConfig.toGeoLocationSdkLocalConfigCacheDto(): GeoLocationSdkLocalConfigCacheDto {
    return GeoLocationSdkLocalConfigCacheDto(
        useNetworkLocation,
        useInHouseNetworkLocation,
        spoofDistanceTriggerMeters,
        locationInvalidationTimeMs
    )
}
