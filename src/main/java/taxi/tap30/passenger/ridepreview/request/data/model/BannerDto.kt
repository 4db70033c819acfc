/*
 * Gson model of one banner, tying together its image, id, click flag, optional link, a required
 * style and optional button, text and title sub-objects.
 */
package taxi.tap30.passenger.ridepreview.request.data.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties are null whenever the JSON leaves out their keys.
 */
data class BannerDto(
    @SerializedName("bannerImage")
    val bannerImage: String,
    @SerializedName("button")
    val bannerButtonDto: BannerButtonDto?,
    @SerializedName("clickable")
    val clickable: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("link")
    val link: String?,
    @SerializedName("style")
    val bannerStyleDto: BannerStyleDto,
    @SerializedName("text")
    val bannerTextDto: BannerTextDto?,
    @SerializedName("title")
    val bannerTitleDto: BannerTitleDto?,
    @SerializedName("isFullImage")
    val isFullImage: Boolean?
)
