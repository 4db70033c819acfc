/*
 * Chat settings read from JSON; both flags are nullable, so missing keys arrive as null.
 */
package taxi.tap30.api.models.sticker

import com.google.gson.annotations.SerializedName

data class ChatConfigDto(
    @SerializedName("stickerSupport")
    val stickerSupport: Boolean?,
    @SerializedName("isAvailableAtOnBoard")
    val isAvailableAtOnBoard: Boolean?
)
