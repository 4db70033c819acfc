/*
 * Holds a support chat message as Gson reads it from JSON; the text body and roomId may be absent,
 * so both are nullable.
 */
package ir.sollafen.chat.remote

import com.google.gson.annotations.SerializedName

data class SupportChatMessageDto(
    @SerializedName("type")
    val type: String,

    @SerializedName("sequenceId")
    val sequenceId: Int,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("isSender")
    val isSender: Boolean,

    @SerializedName("text")
    val text: SupportTextContentDto?,

    @SerializedName("roomId")
    val roomId: String?
)
