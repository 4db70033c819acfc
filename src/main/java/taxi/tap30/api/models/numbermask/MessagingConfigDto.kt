/*
 * Gson-mapped messaging config: a type string plus an optional chat payload.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

data class MessagingConfigDto(
    @SerializedName("type") val type: String,
    @SerializedName("chatPayload") val chatPayload: ChatPayloadDto?
)
