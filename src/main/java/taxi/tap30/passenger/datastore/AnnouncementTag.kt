/*
 * Holds an announcement tag that Gson fills from the JSON keys named in each SerializedName; type
 * and clickable are required, the rest optional.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementTag(
    @SerializedName("type")
    val type: String,
    @SerializedName("clickable")
    val clickable: Boolean,
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("theme")
    val theme: AnnouncementTheme?,
    @SerializedName("image")
    val image: String?,
)
