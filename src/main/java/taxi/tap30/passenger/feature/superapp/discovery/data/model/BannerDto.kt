/*
 * Describes one banner as Gson reads it: image, clickable flag, id and style are declared
 * non-null, while the button, link, texts, full-image flag and display limit may be absent.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body text and title both reuse BannerTextDto, so each is a color plus a value string, and
 * displayLimit defaults to null when the constructor is called without it.
 */
data class BannerDto(
  @SerializedName("bannerImage")
  val bannerImage: String,

  @SerializedName("button") // It has title, title color, background color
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
  val bannerTitleDto: BannerTextDto?,

  @SerializedName("isFullImage")
  val isFullImage: Boolean?,

  @SerializedName("displayLimit")
  val displayLimit: Int? = null

)
