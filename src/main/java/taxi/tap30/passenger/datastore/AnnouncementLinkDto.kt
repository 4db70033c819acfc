/*
 * A serializable link with a title and a URL, mapped from the JSON fields "title" and "link".
 * @Keep holds the class against code shrinking.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AnnouncementLinkDto(
    @SerializedName("title") val title: AnnouncementLinkTitle,
    @SerializedName("link") val url: String
) : Serializable
