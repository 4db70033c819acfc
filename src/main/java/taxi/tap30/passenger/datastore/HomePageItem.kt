/*
 * Describes a home page entry parsed by Gson, carrying an id, a title, a required AnnouncementTag
 * and an optional link.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomePageItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("tag")
    val tag: AnnouncementTag,
    @SerializedName("link")
    val link: AnnouncementLinkDto?,
)
