/*
 * Holds the geolocation section of the app config as Gson-mapped nested DTOs, one per feature,
 * with JSON keys matching the property names.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable and defaults to null, so callers must handle an absent one.
 */
data class GeoLocationConfigDto(
    @SerializedName("inHouseNetworkLocation")
    val inHouseNetworkLocation: InHouseNetworkLocationConfigDto? = null,
    @SerializedName("retrieveCellTowers")
    val retrieveCellTowers: RetrieveCellTowersConfigDto? = null,
    @SerializedName("retrieveWifiAccessPoints")
    val retrieveWifiAccessPoints: RetrieveWifiAccessPointsConfigDto? = null,
    @SerializedName("spoofCancellation")
    val spoofCancellation: SpoofCancellationConfigDto? = null,
    @SerializedName("geoLocationSdk")
    val geoLocationSdk: GeoLocationSdkConfigDto? = null
)
