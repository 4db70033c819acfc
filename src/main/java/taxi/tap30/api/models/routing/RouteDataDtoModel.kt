package taxi.tap30.api.models.routing

import com.google.gson.annotations.SerializedName

/**
 * geometry is an encoded polyline (precision 5); legs carry the congestion of each leg.
 */
data class RouteDataDto(
  @SerializedName("geometry")
  val geometry: String,
  @SerializedName("legs")
  val legs: List<RouteLegDto>
)
