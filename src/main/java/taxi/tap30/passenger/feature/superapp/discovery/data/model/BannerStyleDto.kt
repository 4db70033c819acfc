/*
 * Reads a banner's background color and an optional full-width flag from the banner's style
 * object.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

data class BannerStyleDto(
  @SerializedName("backGroundColor")
  val backgroundColor: String, // pay attention to capital G

  @SerializedName("isFullWidth")
  val isFullWidth: Boolean?
)
