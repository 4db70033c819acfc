/*
 * Gson model that switches SSO event tracking on or off and chooses whether events are sent in
 * batches.
 */
package taxi.tap30.api.models

import com.google.gson.annotations.SerializedName

data class SsoEventTrackerDto(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("sendBatch")
    val sendBatch: Boolean = true,
)
