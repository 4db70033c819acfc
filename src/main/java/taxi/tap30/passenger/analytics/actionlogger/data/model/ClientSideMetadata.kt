/*
 * Carries the user identifier sent under an action-log entry's metadata key.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model

import com.google.gson.annotations.SerializedName

data class ClientSideMetadata(
    @SerializedName("userId")
    val userId: String,
)
