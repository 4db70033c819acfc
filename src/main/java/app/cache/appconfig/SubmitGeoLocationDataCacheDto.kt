/*
 * Holds the cached, serializable form of the geolocation-data submission settings. Every field is
 * nullable with a null default, so stored entries that lack a field still decode, and
 * SubmitGeoLocationDataMapper converts this class to and from the domain model.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the stored type name, so moving or renaming this class does not
 * change how stored data is identified.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.SubmitGeoLocationDataCacheDto")
data class SubmitGeoLocationDataCacheDto(
    val enable: Boolean? = null,
    val inHouseNetworkFetchingIntervalMs: Long? = null,
    val wifiDataConfig: GeoLocationDataConfigCacheDto? = null,
    val cellTowerDataConfig: GeoLocationDataConfigCacheDto? = null
) {
    companion object {
        val default = SubmitGeoLocationDataCacheDto(
            enable = false,
            inHouseNetworkFetchingIntervalMs = 5000,
            wifiDataConfig = GeoLocationDataConfigCacheDto.default,
            cellTowerDataConfig = GeoLocationDataConfigCacheDto.default
        )
    }
}
