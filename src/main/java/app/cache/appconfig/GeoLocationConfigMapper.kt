/*
 * Maps the geolocation configuration between the cache DTO and the domain form, handing each
 * nested section to its own mapper.
 */
package app.cache.appconfig

import app.config3.GeoLocationConfig
import app.config3.GeoLocationSdkConfig
import geolocation.cache.toGeoLocationSdkConfig
import geolocation.cache.toGeoLocationSdkConfigCacheDto
import app.config3.SpoofCancellationConfig

/**
 * A null cached section becomes that section's domain default, so the result has every section
 * set.
 */
fun GeoLocationConfigCacheDto.toGeoLocationConfig() = GeoLocationConfig(
    spoofCancellation = spoofCancellation?.toSpoofCancellationConfig() ?: SpoofCancellationConfig.default,
    geoLocationSdk = geoLocationSdk?.toGeoLocationSdkConfig() ?: GeoLocationSdkConfig.default
)

fun GeoLocationConfig.toGeoLocationConfigCacheDto() =
    GeoLocationConfigCacheDto(
        spoofCancellation = spoofCancellation.toSpoofCancellationConfigCacheDto(),
        geoLocationSdk = geoLocationSdk.toGeoLocationSdkConfigCacheDto()
    )
