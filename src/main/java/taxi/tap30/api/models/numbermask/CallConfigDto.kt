/*
 * Gson-mapped call config; its mapper reads nonePayload only when type is "NONE".
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

data class CallConfigDto(
    @SerializedName("type") val type: String,
    @SerializedName("nonePayload") val nonePayload: CallNonePayloadDto?
)
