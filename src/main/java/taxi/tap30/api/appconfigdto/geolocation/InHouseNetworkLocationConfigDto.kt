/*
 * Gson-mapped setting holding the polling interval for in-house network location.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

data class InHouseNetworkLocationConfigDto(
    @SerializedName("pollingIntervalMs")
    val pollingIntervalMs: Long
)
