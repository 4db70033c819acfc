/*
 * Settings for spoof cancellation: a distance trigger in meters, a location invalidation time and
 * a network-location fetch interval in milliseconds, and two network-location switches.
 */
package taxi.tap30.passenger.domain.entity.geolocation

data class SpoofCancellationConfig(
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
    val useNetworkLocation: Boolean,
    val fetchNetworkLocationIntervalMs: Long,
    val useInHouseNetworkLocation: Boolean,
) {
    companion object {
        val default =
            SpoofCancellationConfig(
                spoofDistanceTriggerMeters = 500,
                locationInvalidationTimeMs = 20_000,
                useNetworkLocation = false,
                fetchNetworkLocationIntervalMs = 5_000,
                useInHouseNetworkLocation = false,
            )

        /**
         * Every numeric value is zero and both switches are off, unlike default's 500 m trigger,
         * 20000 ms invalidation and 5000 ms fetch interval.
         */
        val mock =
            SpoofCancellationConfig(
                spoofDistanceTriggerMeters = 0,
                locationInvalidationTimeMs = 0,
                useNetworkLocation = false,
                fetchNetworkLocationIntervalMs = 0,
                useInHouseNetworkLocation = false,
            )
    }
}
