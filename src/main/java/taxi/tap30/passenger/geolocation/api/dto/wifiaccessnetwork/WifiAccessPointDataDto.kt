/*
 * Gson-mapped reading of one Wi-Fi access point; ssid and bssid are declared non-null while every
 * other reading is nullable, and as a plain class it has no generated equals or copy.
 */
package taxi.tap30.passenger.geolocation.api.dto.wifiaccessnetwork

import com.google.gson.annotations.SerializedName

class WifiAccessPointDataDto(
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("bssid")
    val bssid: String,
    @SerializedName("signalStrength")
    val signalStrength: Int?,
    @SerializedName("frequency")
    val frequency: Int?,
    @SerializedName("capabilities")
    val capabilities: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
)
