/*
 * Carries a banner button's title and its title and background colors, each read by Gson as a
 * plain string.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

data class BannerButtonDto(
  @SerializedName("backgroundColor")
  val backgroundColor: String,

  @SerializedName("title")
  val title: String,

  @SerializedName("titleColor")
  val titleColor: String
)
