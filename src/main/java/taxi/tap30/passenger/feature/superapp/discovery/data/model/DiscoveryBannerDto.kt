/*
 * Wraps the list of banners that one key in BannersDto maps to.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

data class DiscoveryBannerDto(
  @SerializedName("banners")
  val banners: List<BannerDto>
)
