/*
 * Maps a route style between the map style model and its cached form in both directions, handing
 * the arrow and line parts to their own converters.
 */
package allabex

import app.map.style.RouteStyleConfig

internal fun RouteStyleConfigCacheDto.toRouteStyleConfig(): RouteStyleConfig {
    return RouteStyleConfig(
        arrow = this.arrow.toArrowConfig(),
        line = this.line.toLineConfig()
    )
}

/**
 * Mirrors the function above field for field, so a value written and read back passes through both
 * nested converters.
 */
internal fun RouteStyleConfig.toRouteStyleConfigCacheDto(): RouteStyleConfigCacheDto {
    return RouteStyleConfigCacheDto(
        arrow = this.arrow.toArrowConfigCacheDto(),
        line = this.line.toLineConfigCacheDto()
    )
}
