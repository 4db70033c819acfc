/*
 * Serializable cache record for spoof cancellation settings: an on/off flag, a distance trigger in
 * meters, a location invalidation time in milliseconds, and whether network location is used.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit class and property serial names fix the encoded form, whatever the Kotlin names
 * become.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.SpoofCancellationConfigCacheDto")
data class SpoofCancellationConfigCacheDto(
    @SerialName("enable")
    val enable: Boolean,
    @SerialName("spoofDistanceTriggerMeters")
    val spoofDistanceTriggerMeters: Long,
    @SerialName("locationInvalidationTimeMs")
    val locationInvalidationTimeMs: Long,
    @SerialName("useNetworkLocation")
    val useNetworkLocation: Boolean,
) {
    companion object {
        /**
         * Default instance with both flags off and both numbers zero.
         */
        val Mock = SpoofCancellationConfigCacheDto(
            enable = false,
            spoofDistanceTriggerMeters = 0L,
            locationInvalidationTimeMs = 0L,
            useNetworkLocation = false,
        )
    }
}
