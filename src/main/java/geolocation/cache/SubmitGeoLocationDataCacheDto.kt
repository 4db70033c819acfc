/*
 * Cached, serializable form of the geolocation submission settings; each field is nullable and
 * defaults to null, so a stored record missing any field still decodes.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.SubmitGeoLocationDataCacheDto")
public data class SubmitGeoLocationDataCacheDto(
    val enable: Boolean? = null,
    val inHouseNetworkFetchingIntervalMs: Long? = null,
    val wifiDataConfig: GeoLocationDataConfigCacheDto? = null,
    val cellTowerDataConfig: GeoLocationDataConfigCacheDto? = null,
) {
    public companion object {
        /**
         * Fallback set: disabled, interval 5 * 1000 = 5000, and the same default for both data
         * configs.
         */
        public val default: SubmitGeoLocationDataCacheDto = SubmitGeoLocationDataCacheDto(
            enable = false,
            inHouseNetworkFetchingIntervalMs = 5 * 1000L,
            wifiDataConfig = GeoLocationDataConfigCacheDto.default,
            cellTowerDataConfig = GeoLocationDataConfigCacheDto.default,
        )
    }
}
