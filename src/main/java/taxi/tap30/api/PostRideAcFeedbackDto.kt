/*
 * Wraps one Boolean serialized under the JSON key "enable".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PostRideAcFeedbackDto(
    @SerializedName("enable")
    val enable: Boolean
)
