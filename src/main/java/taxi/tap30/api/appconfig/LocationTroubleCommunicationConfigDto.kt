/*
 * Holds the location trouble communication config as Gson reads it from JSON.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

/**
 * The first two interval properties drop the Revoke part of their JSON keys.
 */
data class LocationTroubleCommunicationConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("gpsOffRevokeInterval")
    val gpsOffInterval: Long?,
    @SerializedName("locationPermissionRevokeInterval")
    val locationPermissionInterval: Long?,
    @SerializedName("noisyLocationInterval")
    val noisyLocationInterval: Long?
)
