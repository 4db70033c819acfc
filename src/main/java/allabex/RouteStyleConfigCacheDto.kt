/*
 * Serializable cache form of a route style that pairs an arrow block with a line block under fixed
 * keys.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteStyleConfigCacheDto(
    @SerialName("arrow")
    val arrow: ArrowConfigCacheDto,
    @SerialName("line")
    val line: LineConfigCacheDto,
) {

    companion object {
        /**
         * Built only from the nested arrow and line mocks.
         */
        val mock: RouteStyleConfigCacheDto = RouteStyleConfigCacheDto(
            arrow = ArrowConfigCacheDto.mock,
            line = LineConfigCacheDto.mock
        )
    }
}
