/*
 * Serializable settings for a navigation location engine: an on/off flag, a distance trigger, an
 * invalidation time, forced matching with an optional radius, and a dead-reckoning flag. The
 * companion gives a fixed instance, and toString prints the serial name's final segment.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName makes the serial descriptor use this string instead of the Kotlin class name, so
 * renaming the class leaves it unchanged.
 */
@Serializable
@SerialName("app.sample.presentation.data.cache.applicationresource.model.appconfig.NavigationLocationEngineConfigCacheDto")
data class NavigationLocationEngineConfig(
    val enable: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
    val forceMatching: Boolean,
    val forceMatchingRadiusMeters: Int?,
    val isNavigationDeadReckoningEnable: Boolean,
) {
    companion object {
        /**
         * Every flag is off, every number is zero, and the radius is null.
         */
        val mock = NavigationLocationEngineConfig(
            enable = false,
            spoofDistanceTriggerMeters = 0,
            locationInvalidationTimeMs = 0,
            forceMatching = false,
            forceMatchingRadiusMeters = null,
            isNavigationDeadReckoningEnable = false
        )
    }

    /**
     * Prints the ...CacheDto name rather than the Kotlin class name.
     */
    override fun toString(): String {
        return "NavigationLocationEngineConfigCacheDto(" +
            "enable=$enable, " +
            "spoofDistanceTriggerMeters=$spoofDistanceTriggerMeters, " +
            "locationInvalidationTimeMs=$locationInvalidationTimeMs, " +
            "forceMatching=$forceMatching, " +
            "forceMatchingRadiusMeters=$forceMatchingRadiusMeters, " +
            "isNavigationDeadReckoningEnable=$isNavigationDeadReckoningEnable" +
            ")"
    }
}
