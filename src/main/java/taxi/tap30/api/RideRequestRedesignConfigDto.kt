/*
 * Gson model of the on/off switch for the ride request redesign.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideRequestRedesignConfigDto(
    @SerializedName("enable")
    val enable: Boolean
) {
    companion object {
        /**
         * Shared instance with the redesign turned off.
         */
        val default = RideRequestRedesignConfigDto(false)
    }
}
