/*
 * Gson-mapped on/off switch and millisecond interval for retrieving cell tower data.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

data class RetrieveCellTowersConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("intervalMs")
    val intervalMs: Long
)
