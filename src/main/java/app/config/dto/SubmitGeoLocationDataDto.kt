/*
 * Serializable geolocation submission settings in which every field is nullable and defaults to
 * null, so payloads lacking any key still decode.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.SubmitGeoLocationDataDto")
data class SubmitGeoLocationDataDto(
    val enable: Boolean? = null,
    val inHouseNetworkFetchingIntervalMs: Long? = null,
    val wifiDataConfig: GeoLocationDataConfigDto? = null,
    val cellTowerDataConfig: GeoLocationDataConfigDto? = null,
) {
    companion object {
        /**
         * The default is off, uses a 5000 ms interval and shares GeoLocationDataConfigDto.default
         * for both Wi-Fi and cell-tower settings.
         */
        val default = SubmitGeoLocationDataDto(
            enable = false,
            inHouseNetworkFetchingIntervalMs = 5000,
            wifiDataConfig = GeoLocationDataConfigDto.default,
            cellTowerDataConfig = GeoLocationDataConfigDto.default,
        )
    }
}
