/*
 * Builds the domain GeoLocationConfig by converting each of the two nested blocks with its own
 * mapper.
 */
package appconfig

import app.config3.GeoLocationConfig
import app.config.dto.toGeoLocationSdkConfig

fun GeoLocationConfigDto.toGeoLocationConfig(): GeoLocationConfig {
    return GeoLocationConfig(
        spoofCancellation = this.spoofCancellation.toSpoofCancellationConfig(),
        geoLocationSdk = this.geoLocationSdk.toGeoLocationSdkConfig(),
    )
}
