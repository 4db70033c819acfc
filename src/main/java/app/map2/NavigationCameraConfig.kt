package app.map2

/**
 * A data class that defines the behavior and aesthetics of a map's camera.
 *
 * @property followingConfig The configuration for when the camera is following the user's location.
 */
data class NavigationCameraConfig(
    val followingConfig: NavigationFollowingCameraConfig = NavigationFollowingCameraConfig.DEFAULT,
)
