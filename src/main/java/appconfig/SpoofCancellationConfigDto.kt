/*
 * Serializable spoof-cancellation settings, with a disabled default that carries real thresholds
 * and an all-zero mock.
 */
package appconfig

import kotlinx.serialization.Serializable

@Serializable
data class SpoofCancellationConfigDto(
    val enable: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
    val useNetworkLocation: Boolean
) {
    companion object {
        val default = SpoofCancellationConfigDto(
            enable = false,
            spoofDistanceTriggerMeters = 500L,
            locationInvalidationTimeMs = 20 * 1000L,
            useNetworkLocation = false
        )

        /**
         * The mock zeroes every threshold, unlike the default.
         */
        val mock = SpoofCancellationConfigDto(
            enable = false,
            spoofDistanceTriggerMeters = 0L,
            locationInvalidationTimeMs = 0L,
            useNetworkLocation = false
        )
    }
}
