/*
 * Serializable cache form of the spoof-cancellation settings: an on/off flag, a distance trigger
 * in meters, a location invalidation time in milliseconds and a network-location flag, plus a mock
 * instance.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized type name is fixed here, independent of this class's package.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.SpoofCancellationConfigCacheDto")
data class SpoofCancellationConfigCacheDto(
    val enable: Boolean,
    val spoofDistanceTriggerMeters: Long,
    val locationInvalidationTimeMs: Long,
    val useNetworkLocation: Boolean,
) {
    companion object {
        /**
         * The mock has both flags off and both numbers at zero.
         */
        val mock = SpoofCancellationConfigCacheDto(
            enable = false,
            spoofDistanceTriggerMeters = 0L,
            locationInvalidationTimeMs = 0L,
            useNetworkLocation = false,
        )
    }
}
