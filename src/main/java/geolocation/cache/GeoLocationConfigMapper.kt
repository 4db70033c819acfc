/*
 * Converts between the cached geolocation config and the app's GeoLocationConfig, one section at a
 * time.
 */
package geolocation.cache

import app.config3.GeoLocationConfig
import app.config3.GeoLocationSdkConfig
import app.config3.SpoofCancellationConfig

/**
 * A null section falls back to that section's default as a whole, with no field-by-field merge at
 * this level.
 */
fun GeoLocationConfigCacheDto.toGeoLocationConfig() = GeoLocationConfig(
	spoofCancellation = this.spoofCancellation?.toSpoofCancellationConfig() ?: SpoofCancellationConfig.default,
	geoLocationSdk = this.geoLocationSdk?.toGeoLocationSdkConfig() ?: GeoLocationSdkConfig.default
)

/**
 * Both cache sections are always filled in this direction, so a round trip never yields nulls
 * here.
 */
fun GeoLocationConfig.toGeoLocationConfigCacheDto() = GeoLocationConfigCacheDto(
	spoofCancellation = this.spoofCancellation.toSpoofCancellationConfigCacheDto(),
	geoLocationSdk = this.geoLocationSdk.toGeoLocationSdkConfigCacheDto()
)
