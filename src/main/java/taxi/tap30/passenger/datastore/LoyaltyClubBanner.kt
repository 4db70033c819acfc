package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents club banner content of the Loyalty
 * @param image image key
 * @param link banner link
 * @param id id of the banner
 */
@Keep
data class LoyaltyClubBanner(
    @SerializedName("image") val image: String,
    @SerializedName("id") val id: String,
    @SerializedName("link") val link: AnnouncementLinkDto?,
) : Serializable
