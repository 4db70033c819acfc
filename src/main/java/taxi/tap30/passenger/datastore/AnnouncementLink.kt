/*
 * Gson-mapped announcement link whose JSON key "link" fills the url property.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementLink(
    @SerializedName("title")
    val title: AnnouncementLinkTitle,
    @SerializedName("link")
    val url: String
)
