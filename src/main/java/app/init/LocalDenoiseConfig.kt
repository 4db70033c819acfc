/*
 * Holds local denoise settings: flags for using network and in-house network locations, a spoof
 * distance trigger in meters, and a location invalidation time in milliseconds.
 */
package app.init

data class LocalDenoiseConfig(
    val useNetworkLocation: Boolean,
    val useInHouseNetworkLocation: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
) {
    companion object {
        /**
         * By default neither network source is used, the trigger is 500 m and the invalidation
         * time is 20000 ms.
         */
        private val DEFAULT = LocalDenoiseConfig(
            useNetworkLocation = false,
            useInHouseNetworkLocation = false,
            spoofDistanceTriggerMeters = 500L,
            locationInvalidationTimeMs = 20000L,
        )

        val default get() = DEFAULT
    }
}
