/*
 * Holds the list of sections Gson reads for the discovery layout, in JSON order.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

data class DiscoveryLayoutDto(
  @SerializedName("sections")
  val sections: List<SectionDto>
)
