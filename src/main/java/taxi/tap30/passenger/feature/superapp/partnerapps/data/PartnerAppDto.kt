/*
 * Gson-mapped record of one partner app tile: id, title, image URL and call-to-action link, all
 * declared non-null.
 */
package taxi.tap30.passenger.feature.superapp.partnerapps.data

import com.google.gson.annotations.SerializedName

data class PartnerAppDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("ctaLink")
    val ctaLink: String,
)
