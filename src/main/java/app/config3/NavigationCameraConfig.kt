/*
 * Holds an enable flag and four integer distances, with a disabled default preset and an all-zero
 * mock.
 */
package app.config3

data class NavigationCameraConfig(
    val enable: Boolean,
    val distanceToManeuverAtLowAndNormalSpeed: Int,
    val distanceToManeuverAtHighSpeed: Int,
    val distanceForIgnoringCameraChangeForTwoBackToBackManeuvers: Int,
    val distanceForIgnoringManeuverCameraModeAfterManeuver: Int
) {
    companion object {
        /**
         * These constants repeat the numbers used by default, but default writes them as literals,
         * so editing a constant alone leaves default unchanged.
         */
        const val DEFAULT_DISTANCE_TO_MANEUVER_AT_LOW_AND_NORMAL_SPEED: Int = 100
        const val DEFAULT_DISTANCE_TO_MANEUVER_AT_HIGH_SPEED: Int = 200
        const val DEFAULT_DISTANCE_FOR_IGNORING_CAMERA_CHANGE_FOR_TWO_BACK_TO_BACK_MANEUVERS: Int = 400
        const val DEFAULT_DISTANCE_FOR_IGNORING_MANEUVER_CAMERA_MODE_AFTER_MANEUVER: Int = 50
        /**
         * Distances rise from 50 through 100 and 200 to 400, and the high-speed value is double
         * the low-and-normal one.
         */
        val default: NavigationCameraConfig = NavigationCameraConfig(
            enable = false,
            distanceToManeuverAtLowAndNormalSpeed = 100,
            distanceToManeuverAtHighSpeed = 200,
            distanceForIgnoringCameraChangeForTwoBackToBackManeuvers = 400,
            distanceForIgnoringManeuverCameraModeAfterManeuver = 50
        )
        /**
         * Every distance is 0 and enable is false.
         */
        val mock: NavigationCameraConfig = NavigationCameraConfig(
            enable = false,
            distanceToManeuverAtLowAndNormalSpeed = 0,
            distanceToManeuverAtHighSpeed = 0,
            distanceForIgnoringCameraChangeForTwoBackToBackManeuvers = 0,
            distanceForIgnoringManeuverCameraModeAfterManeuver = 0
        )
    }
}
