/*
 * Converts between the cache DTO and the imported LatLng, copying both coordinates unchanged.
 */
package app.latlng.cache

import app.flags.LatLng as LatLng2

internal fun LatLngCacheDto.toLatLng(): LatLng2 = LatLng2(
    latitude = latitude,
    longitude = longitude
)

internal fun LatLng2.toLatLngCacheDto(): LatLngCacheDto = LatLngCacheDto(
    latitude = latitude,
    longitude = longitude
)
