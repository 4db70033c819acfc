/*
 * Holds the optional per-mode local settings of the geolocation SDK as they arrive in the config
 * payload. Every field defaults to null, so a payload may omit any of them.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.GeoLocationSdkLocalConfigDto")
data class GeoLocationSdkLocalConfigDto(
    val useNetworkLocation: Boolean? = null,
    val useInHouseNetworkLocation: Boolean? = null,
    val spoofDistanceTriggerMeters: Long? = null,
    val locationInvalidationTimeMs: Long? = null
) {
    companion object {
        /**
         * Fixed sample with both location flags off and a zero distance and time.
         */
        val mock = GeoLocationSdkLocalConfigDto(
            useNetworkLocation = false,
            useInHouseNetworkLocation = false,
            spoofDistanceTriggerMeters = 0L,
            locationInvalidationTimeMs = 0L
        )
    }
}
