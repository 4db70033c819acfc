/*
 * Gson model of a notification with an image URL, title, text and a primary and secondary button,
 * turned into the domain form by toSecureCallNotification.
 */
package ir.sollafen.call.api.dto

import com.google.gson.annotations.SerializedName

data class SecureCallNotificationDto(
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("primaryButton")
    val primaryButton: NotificationButtonDto,
    @SerializedName("secondaryButton")
    val secondaryButton: NotificationButtonDto,
)
