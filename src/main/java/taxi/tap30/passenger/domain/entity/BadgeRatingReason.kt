/*
 * Rating reason shown on a badge: a required icon plus text.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class BadgeRatingReason(
    @SerializedName("icon")
    val icon: BadgeIcon,
    @SerializedName("text")
    val text: String,
)
