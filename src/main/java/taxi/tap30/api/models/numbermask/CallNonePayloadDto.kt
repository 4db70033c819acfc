package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

/**
 * A null notificationType is passed to DriverCallType.None unchanged.
 */
data class CallNonePayloadDto(
    @SerializedName("notificationType") val notificationType: String?
)
