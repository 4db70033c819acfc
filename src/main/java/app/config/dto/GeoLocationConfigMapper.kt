/*
 * Passes each nested DTO block through its own converter to build the config3 GeoLocationConfig
 * model.
 */
package app.config.dto

import app.config3.GeoLocationConfig as GeoLocationConfig2

fun GeoLocationConfigDto.toGeoLocationConfig(): GeoLocationConfig2 {
    return GeoLocationConfig2(
        spoofCancellation = spoofCancellation.toSpoofCancellationConfig(),
        geoLocationSdk = geoLocationSdk.toGeoLocationSdkConfig(),
    )
}
