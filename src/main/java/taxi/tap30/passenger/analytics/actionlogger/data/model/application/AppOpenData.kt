/*
 * Payload for an app-open log entry; when it is present in ClientSideData, innerType becomes the
 * top-level log type.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application

import com.google.gson.annotations.SerializedName

data class AppOpenData(
    @SerializedName("rideId")
    val rideId: String,
    @SerializedName("installationInfo")
    val installationInfo: InstallationInfo? = null,
    @SerializedName("updateInfo")
    val updateInfo: UpdateInfo? = null
)
