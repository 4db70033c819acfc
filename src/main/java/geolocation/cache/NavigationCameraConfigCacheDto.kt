/*
 * Holds the navigation camera settings as a kotlinx.serialization type for caching, keeping the on
 * flag and four distance thresholds as plain integers.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin package, identifies this type when serialized, so
 * moving the class keeps it unchanged.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.NavigationCameraConfigCacheDto")
data class NavigationCameraConfigCacheDto(
    val enable: Boolean,
    val distanceToManeuverAtLowAndNormalSpeed: Int,
    val distanceToManeuverAtHighSpeed: Int,
    val distanceForIgnoringCameraChangeForTwoBackToBackManeuvers: Int,
    val distanceForIgnoringManeuverCameraModeAfterManeuver: Int,
) {
    companion object {

        /**
         * Fixed sample with the feature off and every distance zero.
         */
        val mock =
            NavigationCameraConfigCacheDto(
                false,
                0,
                0,
                0,
                0,
            )
    }

}
