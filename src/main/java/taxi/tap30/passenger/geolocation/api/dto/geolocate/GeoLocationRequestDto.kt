/*
 * Describes the JSON body of a geolocation request: the cell towers and Wi-Fi access points seen,
 * optional earlier fixes from several sources, and a motion state, with wire keys fixed by
 * SerializedName rather than by property names.
 */
package taxi.tap30.passenger.geolocation.api.dto.geolocate

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.geolocation.api.dto.celltower.CellTowerDataDto
import taxi.tap30.passenger.geolocation.api.dto.wifiaccessnetwork.WifiAccessPointDataDto

/**
 * The two lists and isWifiEnabled are required, and the repeat counts have no default, so callers
 * must pass them even when they are null.
 */
data class GeoLocationRequestDto(
    @SerializedName("cellTowers")
    val cellTowersInfo: List<CellTowerDataDto>,
    @SerializedName("wifiAccessPoints")
    val wifiAccessPoints: List<WifiAccessPointDataDto>,
    @SerializedName("cellTowersRepeatCount")
    val cellTowersRepeatCount: Int?,
    @SerializedName("wifiAccessPointsRepeatCount")
    val wifiAccessPointsRepeatCount: Int?,
    @SerializedName("isWifiEnabled")
    val isWifiEnabled: Boolean,
    @SerializedName("lastLocation")
    val lastLocation: GeoLocationRequestLastLocationDto? = null,
    @SerializedName("lastInHouseNetworkLocation")
    val lastInHouseNetworkLocation: GeoLocationRequestLastLocationDto? = null,
    @SerializedName("gpsLocation")
    val gpsLocation: GeoLocationRequestLastLocationDto? = null,
    @SerializedName("networkLocation")
    val networkLocation: GeoLocationRequestLastLocationDto? = null,
    @SerializedName("motionState")
    val motionState: String? = null,
)
