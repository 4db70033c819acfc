/*
 * Builds the domain GeoLocationConfig by converting each of the two nested blocks with its own
 * mapper.
 */
package appconfig

import model.GeoLocationConfig

fun GeoLocationConfigDto.toGeoLocationConfig(): GeoLocationConfig {
    return GeoLocationConfig(
        spoofCancellation = this.spoofCancellation.toSpoofCancellationConfig(),
        geoLocationSdk = this.geoLocationSdk.toGeoLocationSdkConfig(),
    )
}
