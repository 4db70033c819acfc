/*
 * Per-mode location settings made of two flags and two numeric thresholds. The companion adds
 * normal, navigation and mock presets plus two denoise mode name constants.
 */
package app.config3

data class GeoLocationSdkLocalConfig(
    val useNetworkLocation: Boolean,
    val useInHouseNetworkLocation: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long
) {
    companion object {
        const val NAVIGATION_DENOISE_MODE: String = "MOTION_STATE_MOVING"
        const val NORMAL_DENOISE_MODE: String = "MOTION_STATE_STATIONARY"
        /**
         * Compared with defaultNavigationMode, this preset halves the spoof distance (1000 vs
         * 2000) but allows an invalidation time 2.5 times longer (50000 vs 20000).
         */
        val defaultNormalMode: GeoLocationSdkLocalConfig = GeoLocationSdkLocalConfig(
            useNetworkLocation = false,
            useInHouseNetworkLocation = false,
            spoofDistanceTriggerMeters = 1000L,
            locationInvalidationTimeMs = 50000L
        )
        val defaultNavigationMode: GeoLocationSdkLocalConfig = GeoLocationSdkLocalConfig(
            useNetworkLocation = false,
            useInHouseNetworkLocation = false,
            spoofDistanceTriggerMeters = 2000L,
            locationInvalidationTimeMs = 20000L
        )
        /**
         * Both thresholds are zeroed.
         */
        val mock: GeoLocationSdkLocalConfig = GeoLocationSdkLocalConfig(
            useNetworkLocation = false,
            useInHouseNetworkLocation = false,
            spoofDistanceTriggerMeters = 0L,
            locationInvalidationTimeMs = 0L
        )
    }
}
