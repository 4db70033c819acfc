/*
 * Models an in-app notification tied to one ride, read through Gson field names, with optional
 * display duration, allowed ride statuses, buttons and a content block.
 */
package taxi.tap30.passenger.domain.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

data class InAppNotification(
    @SerializedName("key")
    val key: String,
    @SerializedName("rideId")
    val rideId: RideId,
    @SerializedName("showDuration")
    val showDuration: Long?,
    @SerializedName("rideValidStatuses")
    val rideValidStatuses: List<RideStatus>?,
    @SerializedName("buttons")
    val buttons: Buttons?,
    @SerializedName("content")
    val content: Content,
) {
    /**
     * Every content field is nullable, so a notification may carry any mix of icon, image, title
     * and text.
     */
    data class Content(
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: String?,
    )
}
