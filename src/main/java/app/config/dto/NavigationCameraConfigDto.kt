/*
 * Holds the serializable navigation camera settings: an on/off flag and four distances that may be
 * null. The companion object keeps one fallback constant per distance and builds two ready
 * instances from them. The mapper in this package puts these constants in place of null distances
 * when it converts this object into NavigationCameraConfig.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name sets the class name used by kotlinx.serialization (for example as a polymorphic
 * type discriminator), not the names of the fields.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.NavigationCameraConfigDto")
data class NavigationCameraConfigDto(
    val enable: Boolean,
    val distanceToManeuverAtLowAndNormalSpeed: Int?,
    val distanceToManeuverAtHighSpeed: Int?,
    val distanceForIgnoringCameraChangeForTwoBackToBackManeuvers: Int?,
    val distanceForIgnoringManeuverCameraModeAfterManeuver: Int?,
) {
    /**
     * The mapper reads these constants directly as its fallbacks for null fields.
     */
    companion object {
        const val DEFAULT_DISTANCE_TO_MANEUVER_AT_LOW_AND_NORMAL_SPEED: Int = 100
        const val DEFAULT_DISTANCE_TO_MANEUVER_AT_HIGH_SPEED: Int = 200
        const val DEFAULT_DISTANCE_FOR_IGNORING_CAMERA_CHANGE_FOR_TWO_BACK_TO_BACK_MANEUVERS: Int = 400
        const val DEFAULT_DISTANCE_FOR_IGNORING_MANEUVER_CAMERA_MODE_AFTER_MANEUVER: Int = 50

        /**
         * Every distance here is set to its constant, so mapping this instance gives the same
         * values as mapping an all-null object with enable false.
         */
        val default = NavigationCameraConfigDto(
            enable = false,
            distanceToManeuverAtLowAndNormalSpeed = DEFAULT_DISTANCE_TO_MANEUVER_AT_LOW_AND_NORMAL_SPEED,
            distanceToManeuverAtHighSpeed = DEFAULT_DISTANCE_TO_MANEUVER_AT_HIGH_SPEED,
            distanceForIgnoringCameraChangeForTwoBackToBackManeuvers = DEFAULT_DISTANCE_FOR_IGNORING_CAMERA_CHANGE_FOR_TWO_BACK_TO_BACK_MANEUVERS,
            distanceForIgnoringManeuverCameraModeAfterManeuver = DEFAULT_DISTANCE_FOR_IGNORING_MANEUVER_CAMERA_MODE_AFTER_MANEUVER
        )

        /**
         * These zeros are not null, so the mapper keeps them as 0 instead of using the defaults.
         */
        val mock = NavigationCameraConfigDto(
            enable = false,
            distanceToManeuverAtLowAndNormalSpeed = 0,
            distanceToManeuverAtHighSpeed = 0,
            distanceForIgnoringCameraChangeForTwoBackToBackManeuvers = 0,
            distanceForIgnoringManeuverCameraModeAfterManeuver = 0
        )
    }
}
