/*
 * Holds one mode's local location settings in the serializable form kept in the cache.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a cached JSON object that lacks a key still
 * decodes, and the mapper later fills that field from its defaults.
 */
@Serializable
data class GeoLocationSdkLocalConfigCacheDto(
    @SerialName("useNetworkLocation")
    val useNetworkLocation: Boolean? = null,
    @SerialName("useInHouseNetworkLocation")
    val useInHouseNetworkLocation: Boolean? = null,
    @SerialName("spoofDistanceTriggerMeters")
    val spoofDistanceTriggerMeters: Long? = null,
    @SerialName("locationInvalidationTimeMs")
    val locationInvalidationTimeMs: Long? = null
) {
    companion object {
        /**
         * Mock instance with network locations disabled and zero distance and invalidation time.
         */
        val mock = GeoLocationSdkLocalConfigCacheDto(
            useNetworkLocation = false,
            useInHouseNetworkLocation = false,
            spoofDistanceTriggerMeters = 0,
            locationInvalidationTimeMs = 0,
        )
    }
}
