/*
 * Gson-mapped ride notification with a key, title, text and image URL, all declared non-null.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

data class RideCommunicationNotificationDto(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("imageUrl") val imageUrl: String
)
