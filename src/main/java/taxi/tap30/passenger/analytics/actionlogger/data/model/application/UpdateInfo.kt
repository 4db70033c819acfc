/*
 * Records a version change as a pair of previous and new version strings.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application

import com.google.gson.annotations.SerializedName

data class UpdateInfo(

    @SerializedName("previousVersion")
    val previousVersion: String,

    @SerializedName("newVersion")
    val newVersion: String,
)
