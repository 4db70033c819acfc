/*
 * Describes a full-page announcement parsed by Gson: required id, title, image and body, an
 * optional link and a display limit.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FullPageAnnouncementDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("link")
    val link: AnnouncementLinkDto?,
    @SerializedName("displayLimit")
    val displayLimit: Int
)
