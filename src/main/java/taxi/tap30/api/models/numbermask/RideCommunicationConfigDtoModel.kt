package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

/**
 * A missing notifications list maps to an empty one in the domain config.
 */
data class RideCommunicationConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("notifications") val notifications: List<RideCommunicationNotificationDto>?
)
