/*
 * Carries geolocation-submission settings from JSON, where every property defaults to null so a
 * missing key stays null and toSubmitGeoLocationData can fill it in.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

data class SubmitGeoLocationDataDto(
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("inHouseNetworkFetchingIntervalMs")
    val inHouseNetworkFetchingIntervalMs: Long? = null,
    @SerializedName("wifiDataConfig")
    val wifiDataConfig: GeoLocationDataConfigDto? = null,
    @SerializedName("cellTowerDataConfig")
    val cellTowerDataConfig: GeoLocationDataConfigDto? = null
)
