package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so an absent title, image or body arrives null.
 */
@Keep
data class FindingDriverAds(
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("link")
    val link: AnnouncementLinkDto?
)
