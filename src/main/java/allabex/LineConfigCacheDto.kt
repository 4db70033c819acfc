/*
 * Serializable cache form of the route line style, nesting color and route cache DTOs; the primary
 * and alternative routes are encoded under the keys primary and alternative.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.LineConfigCacheDto")
data class LineConfigCacheDto(
  val traveledColor: TraveledColorConfigCacheDto,
  val inactiveLegColor: ColorConfigCacheDto,
  @SerialName("primary")
  val primaryRoute: RouteConfigCacheDto,
  @SerialName("alternative")
  val alternativeRoute: RouteConfigCacheDto,
) {
  companion object {
    /**
     * In this sample, both routes reuse the same route mock instance.
     */
    val mock =
      LineConfigCacheDto(
        traveledColor = TraveledColorConfigCacheDto.mock,
        inactiveLegColor = ColorConfigCacheDto.mock,
        primaryRoute = RouteConfigCacheDto.mock,
        alternativeRoute = RouteConfigCacheDto.mock,
      )
  }
}
