/*
 * Gson model of a support text payload, stored under the key "text".
 */
package ir.sollafen.chat.remote

import com.google.gson.annotations.SerializedName

data class SupportTextContentDto(
    @SerializedName("text")
    val text: String
)
