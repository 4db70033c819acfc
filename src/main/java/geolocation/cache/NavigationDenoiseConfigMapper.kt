/*
 * Converts the distance-based denoise config between the cache DTO and the app.config3 model,
 * copying the same four fields by name in each direction.
 */
package geolocation.cache

import app.config3.NavigationDistanceBasedDenoiseConfig

fun NavigationDistanceBasedDenoiseConfigCacheDto.toNavigationDistanceBasedDenoiseConfig(): NavigationDistanceBasedDenoiseConfig = NavigationDistanceBasedDenoiseConfig(
    enable = enable,
    maxSpeedMps = maxSpeedMps,
    intervalMs = intervalMs,
    matchedLocationCount = matchedLocationCount,
)


/**
 * Reverse of the mapping above, so a round trip yields equal field values.
 */
fun NavigationDistanceBasedDenoiseConfig.toNavigationDistanceBasedDenoiseConfigCacheDto(): NavigationDistanceBasedDenoiseConfigCacheDto = NavigationDistanceBasedDenoiseConfigCacheDto(
    enable = enable,
    maxSpeedMps = maxSpeedMps,
    intervalMs = intervalMs,
    matchedLocationCount = matchedLocationCount,
)
