package app.map2

/**
 * Defines camera settings specifically for the "following" navigation mode.
 *
 * @property minZoom The minimum zoom level allowed.
 * @property maxZoom The maximum zoom level allowed.
 * @property pitch The camera's pitch.
 */
data class NavigationFollowingCameraConfig(
    val minZoom: Double,
    val maxZoom: Double,
    val pitch: Double,
) {
    /**
     * DEFAULT spans one zoom level, 17 to 18, at pitch 45, and NavigationCameraConfig uses it when
     * none is given.
     */
    companion object {
        /** Provides a sensible default configuration for following navigation. */
        val DEFAULT = NavigationFollowingCameraConfig(
            minZoom = 17.0,
            maxZoom = 18.0,
            pitch = 45.0,
        )
    }
}
