package taxi.tap30.api.models.routing

import com.google.gson.annotations.SerializedName

/**
 * Congestion level of each segment of the leg, in order.
 */
data class RouteLegDto(
  @SerializedName("congestion")
  val congestion: List<RouteCongestionDto>
)
