/*
 * Gson maps the JSON key message_id to jobId and status to a PushNotificationStatus.
 */
package taxi.tap30.passenger.data

import com.google.gson.annotations.SerializedName

data class UpdatePushNotificationDto(
    @SerializedName("message_id") val jobId: String,
    @SerializedName("status") val status: PushNotificationStatus,
)
