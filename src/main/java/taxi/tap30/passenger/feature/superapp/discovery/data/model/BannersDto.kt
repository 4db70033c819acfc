/*
 * Top-level banner response mapping string keys to banner groups; @Keep stops code shrinking from
 * removing it.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannersDto(
  @SerializedName("data")
  val data: Map<String, DiscoveryBannerDto>
)
