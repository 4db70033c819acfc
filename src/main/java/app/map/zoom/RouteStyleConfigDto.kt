/*
 * Serializable pairing of arrow and line configs, stored under their property names; the mock
 * combines both nested mocks.
 */
package app.map.zoom

import kotlinx.serialization.Serializable

@Serializable
data class RouteStyleConfigDto(
    val arrow: ArrowConfigDto,
    val line: LineConfigDto,
) {
    companion object {
        //@formatter:off
        val mock: RouteStyleConfigDto = RouteStyleConfigDto(
            arrow = ArrowConfigDto.mock,
            line = LineConfigDto.mock,
        )
        //@formatter:on
    }
}
