/*
 * Groups the serialized route color and scale settings, and its mock builds them from the color
 * and scale mocks.
 */
package app.map.zoom

import kotlinx.serialization.Serializable

@Serializable
data class RouteConfigDto(
    val color: RouteColorConfigDto,
    val scale: RouteScaleConfigDto,
) {
    companion object {
        val mock =
            RouteConfigDto(
                RouteColorConfigDto.mock,
                RouteScaleConfigDto.mock,
            )
    }
}
