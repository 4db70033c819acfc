/*
 * Converts the camera settings object into NavigationCameraConfig. It copies enable as it is and
 * uses the matching companion constant for any null distance, so every distance in the result is a
 * non-null Int.
 */
package app.config.dto

import app.config3.NavigationCameraConfig

/**
 * The elvis operator replaces only null. A null high-speed distance becomes 200, while an explicit
 * 0 stays 0.
 */
fun NavigationCameraConfigDto.toNavigationCameraConfig(): NavigationCameraConfig {
    return NavigationCameraConfig(
        enable = this.enable,
        distanceToManeuverAtLowAndNormalSpeed = this.distanceToManeuverAtLowAndNormalSpeed
            ?: NavigationCameraConfigDto.DEFAULT_DISTANCE_TO_MANEUVER_AT_LOW_AND_NORMAL_SPEED,
        distanceToManeuverAtHighSpeed = this.distanceToManeuverAtHighSpeed
            ?: NavigationCameraConfigDto.DEFAULT_DISTANCE_TO_MANEUVER_AT_HIGH_SPEED,
        distanceForIgnoringCameraChangeForTwoBackToBackManeuvers =
            this.distanceForIgnoringCameraChangeForTwoBackToBackManeuvers
                ?: NavigationCameraConfigDto.DEFAULT_DISTANCE_FOR_IGNORING_CAMERA_CHANGE_FOR_TWO_BACK_TO_BACK_MANEUVERS,
        distanceForIgnoringManeuverCameraModeAfterManeuver =
            this.distanceForIgnoringManeuverCameraModeAfterManeuver
                ?: NavigationCameraConfigDto.DEFAULT_DISTANCE_FOR_IGNORING_MANEUVER_CAMERA_MODE_AFTER_MANEUVER
    )
}
