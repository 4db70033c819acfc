/*
 * Gson-mapped on/off switch and millisecond interval for retrieving Wi-Fi access points.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

data class RetrieveWifiAccessPointsConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("intervalMs")
    val intervalMs: Long
)
