/*
 * Serializable route line styling: colors for traveled and inactive legs, settings for primary and
 * alternative routes, and a mock built from each nested mock.
 */
package app.map.zoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LineConfigDto(
    val traveledColor: TraveledColorConfigDto,
    val inactiveLegColor: ColorConfigDto,
    @SerialName("primary") val primaryRoute: RouteConfigDto,
    @SerialName("alternative") val alternativeRoute: RouteConfigDto,
) {

    companion object {

        val mock = LineConfigDto(
            traveledColor = TraveledColorConfigDto.mock,
            inactiveLegColor = ColorConfigDto.mock,
            primaryRoute = RouteConfigDto.mock,
            alternativeRoute = RouteConfigDto.mock,
        )
    }
}
