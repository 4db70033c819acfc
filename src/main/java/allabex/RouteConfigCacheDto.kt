/*
 * Holds a route's color and scale settings in a serializable cache form under a fixed serial name,
 * with both parts nested as DTOs.
 */
package allabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.map.model.RouteConfigCacheDto")
data class RouteConfigCacheDto(
    val color: RouteColorConfigCacheDto,
    val scale: RouteScaleConfigCacheDto,
) {
    companion object {
        /**
         * Combines the color and scale mocks.
         */
        val mock = RouteConfigCacheDto(
            color = RouteColorConfigCacheDto.mock,
            scale = RouteScaleConfigCacheDto.mock,
        )
    }
}
