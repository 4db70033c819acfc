/*
 * Wraps the version string that is sent with app-open installation details.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application

import com.google.gson.annotations.SerializedName

data class InstallationInfo(
    @SerializedName("version")
    val version: String
)
