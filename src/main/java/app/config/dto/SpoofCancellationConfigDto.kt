/*
 * Serializable spoof-cancellation settings: an on/off flag, a distance trigger in meters, a
 * location expiry in milliseconds and a network-location flag, plus two preset instances.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.SpoofCancellationConfigDto")
data class SpoofCancellationConfigDto(
    val enable: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
    val useNetworkLocation: Boolean,
) {
    companion object {
        /**
         * The default is switched off but still carries usable thresholds: 500 m and 20 000 ms (20
         * s).
         */
        val default = SpoofCancellationConfigDto(
            enable = false,
            spoofDistanceTriggerMeters = 500,
            locationInvalidationTimeMs = 20_000,
            useNetworkLocation = false,
        )
        /**
         * The mock differs from the default only by zeroing both thresholds.
         */
        val mock = SpoofCancellationConfigDto(
            enable = false,
            spoofDistanceTriggerMeters = 0,
            locationInvalidationTimeMs = 0,
            useNetworkLocation = false,
        )
    }
}
