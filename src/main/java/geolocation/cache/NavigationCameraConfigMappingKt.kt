/*
 * Converts navigation camera settings both ways between the cached DTO and NavigationCameraConfig,
 * copying all five values so a round trip keeps them.
 */
package geolocation.cache

import app.config3.NavigationCameraConfig

/**
 * Arguments are positional, so both classes must keep this parameter order or same-typed distances
 * silently swap.
 */
fun NavigationCameraConfigCacheDto.toNavigationCameraConfig() = NavigationCameraConfig(
    enable,
    distanceToManeuverAtLowAndNormalSpeed,
    distanceToManeuverAtHighSpeed,
    distanceForIgnoringCameraChangeForTwoBackToBackManeuvers,
    distanceForIgnoringManeuverCameraModeAfterManeuver,
)

fun NavigationCameraConfig.toNavigationCameraConfigCacheDto() =
    NavigationCameraConfigCacheDto(
        enable,
        distanceToManeuverAtLowAndNormalSpeed,
        distanceToManeuverAtHighSpeed,
        distanceForIgnoringCameraChangeForTwoBackToBackManeuvers,
        distanceForIgnoringManeuverCameraModeAfterManeuver,
    )
