/*
 * Holds the navigation location engine's settings as an immutable data class. The companion
 * provides two ready-made instances: a default for normal use and a mock for tests or previews.
 */
package app.config3

data class NavigationLocationEngineConfig(
    val enable: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
    val forceMatching: Boolean,
    val forceMatchingRadiusMeters: Int?,
    val isNavigationDeadReckoningEnable: Boolean,
) {
    companion object{
        /**
         * Default keeps the engine off, with a 300 m spoof trigger, a 20 s invalidation time (1000
         * * 20 = 20000 ms) and no force-matching radius.
         */
        val default = NavigationLocationEngineConfig(
            enable = false,
            spoofDistanceTriggerMeters = 300,
            locationInvalidationTimeMs = 1000 * 20,
            forceMatching = false,
            forceMatchingRadiusMeters = null,
            isNavigationDeadReckoningEnable = false,
        )
        /**
         * Mock turns every flag off, sets every number to zero and leaves the radius null.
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
}
