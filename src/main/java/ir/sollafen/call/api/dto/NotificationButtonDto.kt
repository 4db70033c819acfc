/*
 * Gson model of a notification button that holds only its label text.
 */
package ir.sollafen.call.api.dto

import com.google.gson.annotations.SerializedName

data class NotificationButtonDto(
    @SerializedName("text")
    val text: String,
)
