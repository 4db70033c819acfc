/*
 * Holds a switch and a millisecond interval, which Gson reads under the keys named in the
 * annotations.
 */
package taxi.tap30.passenger.domain.entity.geolocation

import com.google.gson.annotations.SerializedName

data class GeoLocationDataConfig(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("intervalMs")
    val intervalMs: Long
) {
    companion object {
        /**
         * Fallback: enabled, every 5000 ms.
         */
        val default = GeoLocationDataConfig(
            enable = true,
            intervalMs = 5000L
        )
    }
}
