/*
 * Maps a price conflict error body through Gson: code, message and a nested payload DTO.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as JsonField

data class PriceConflictErrorDto(
    @field:JsonField("code")
    val code: String,
    @field:JsonField("message")
    val message: String,
    @field:JsonField("payload")
    val payload: PriceConflictErrorPayloadDto
)
