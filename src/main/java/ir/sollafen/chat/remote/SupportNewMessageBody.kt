/*
 * Request body for sending a support message, wrapping its text content.
 */
package ir.sollafen.chat.remote

import com.google.gson.annotations.SerializedName

data class SupportNewMessageBody(
    @SerializedName("text")
    val text: SupportTextContentDto
)
