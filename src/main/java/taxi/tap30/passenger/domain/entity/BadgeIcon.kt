/*
 * Badge icon as Gson reads it, holding only a thumbnail URL.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class BadgeIcon(
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String,
)
