/*
 * Converts between the cached DTO and the Location model with two extension functions that copy
 * all ten fields by name and change no value, so mapping one way and back gives equal field
 * values.
 */
package location.cache

import location3.Location

fun LocationCacheDto.toLocation(): Location {
    return Location(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        timestamp = timestamp,
        accuracy = accuracy,
        provider = provider,
        elapsedRealtimeMillis = elapsedRealtimeMillis,
        speed = speed,
        bearing = bearing,
        isMocked = isMocked
    )
}

/**
 * Inverse of toLocation; nullable fields pass through unchanged.
 */
fun Location.toLocationCacheDto(): LocationCacheDto {
    return LocationCacheDto(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude,
        timestamp = timestamp,
        accuracy = accuracy,
        provider = provider,
        elapsedRealtimeMillis = elapsedRealtimeMillis,
        speed = speed,
        bearing = bearing,
        isMocked = isMocked
    )
}
