/*
 * Serializable geolocation submission settings; every field is nullable with a null default, so
 * any of them may be absent from the input.
 */
package appconfig

import kotlinx.serialization.Serializable

@Serializable
data class SubmitGeoLocationDataDto(
    val enable: Boolean? = null,
    val inHouseNetworkFetchingIntervalMs: Long? = null,
    val wifiDataConfig: GeoLocationDataConfigDto? = null,
    val cellTowerDataConfig: GeoLocationDataConfigDto? = null
) {
    companion object {
        /**
         * The default fills every field: disabled, a 5,000 ms interval, and
         * GeoLocationDataConfigDto.default for wifi and cell towers.
         */
        val default = SubmitGeoLocationDataDto(
            enable = false,
            inHouseNetworkFetchingIntervalMs = 5_000L,
            wifiDataConfig = GeoLocationDataConfigDto.default,
            cellTowerDataConfig = GeoLocationDataConfigDto.default
        )
    }
}
