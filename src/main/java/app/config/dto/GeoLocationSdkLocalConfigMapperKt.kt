/*
 * Maps a local-config DTO to the domain GeoLocationSdkLocalConfig. Each null field is replaced
 * with the matching value from GeoLocationSdkLocalConfig.defaultNormalMode.
 */
package app.config.dto

import app.config3.GeoLocationSdkLocalConfig

internal fun GeoLocationSdkLocalConfigDto.toGeoLocationSdkLocalConfig(): GeoLocationSdkLocalConfig {
    // The normal-mode defaults apply whichever mode the section belongs to. So a navigation-mode
    // section with missing fields gets normal-mode values for them.
    val defaultNormalMode = GeoLocationSdkLocalConfig.defaultNormalMode
    return GeoLocationSdkLocalConfig(
        useNetworkLocation = useNetworkLocation
            ?: defaultNormalMode.useNetworkLocation,
        useInHouseNetworkLocation = useInHouseNetworkLocation
            ?: defaultNormalMode.useInHouseNetworkLocation,
        spoofDistanceTriggerMeters = spoofDistanceTriggerMeters
            ?: defaultNormalMode.spoofDistanceTriggerMeters,
        locationInvalidationTimeMs = locationInvalidationTimeMs
            ?: defaultNormalMode.locationInvalidationTimeMs
    )
}
