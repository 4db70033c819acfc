/*
 * Flags network and in-house network location use, plus a spoof trigger distance in meters and an
 * invalidation time in milliseconds.
 */
package app.config

data class LocalDenoiseConfig(
    val useNetworkLocation: Boolean,
    val useInHouseNetworkLocation: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
) {
    companion object {
        val default = LocalDenoiseConfig(false, false, 500L, 20000L)
        val mock = LocalDenoiseConfig(false, false, 0L, 0L)
    }
}
