package app.config3

data class SpoofCancellationConfig(
    /**
     * Whether spoof cancellation is enabled.
     */
    val enable: Boolean,
    /**
     * The displacement (in meters) that triggers spoof detection.
     */
    val spoofDistanceTriggerMeters: Long,
    /**
     * How long (in ms) a location stays invalidated.
     */
    val locationInvalidationTimeMs: Long,
    /**
     * Whether network location is used.
     */
    val useNetworkLocation: Boolean,
) {
    companion object{
        /**
         * Default trigger is 500 m, above the navigation engine's 300 m; 1000 * 20 gives 20,000 ms
         * (20 s) of invalidation.
         */
        val default = SpoofCancellationConfig(
            enable = false,
            spoofDistanceTriggerMeters = 500,
            locationInvalidationTimeMs = 1000 * 20,
            useNetworkLocation = false,
        )
        /**
         * Mock uses zero distance and time, with every flag off.
         */
        val mock = SpoofCancellationConfig(
            enable = false,
            spoofDistanceTriggerMeters = 0,
            locationInvalidationTimeMs = 0,
            useNetworkLocation = false
        )
    }
}
