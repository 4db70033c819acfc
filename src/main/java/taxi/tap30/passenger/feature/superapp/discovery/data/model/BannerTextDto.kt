/*
 * Pairs a text value with its color; BannerDto uses it for both title and body.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

data class BannerTextDto(
  @SerializedName("color")
  val color: String,

  @SerializedName("value")
  val value: String
)
