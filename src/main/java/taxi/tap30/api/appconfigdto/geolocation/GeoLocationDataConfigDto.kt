/*
 * Gson-mapped toggle and interval in milliseconds, both nullable so that absent keys can be
 * defaulted.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

data class GeoLocationDataConfigDto(
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("intervalMs")
    val intervalMs: Long? = null
)
