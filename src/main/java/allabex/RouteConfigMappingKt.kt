/*
 * Converts RouteConfig to and from its cache form by passing the color and the scale to their own
 * mappers.
 */
package allabex

import app.map.style.RouteConfig

internal fun RouteConfigCacheDto.toRouteConfig()
    : RouteConfig {
    return RouteConfig(
        color = color.toRouteColorConfig(),
        scale = scale.toRouteScaleConfig(),
    )
}

/**
 * Mirror of toRouteConfig, used when writing.
 */
internal fun RouteConfig.toRouteConfigCacheDto()
    : RouteConfigCacheDto {
    return RouteConfigCacheDto(
        color = color.toRouteColorConfigCacheDto(),
        scale = scale.toRouteScaleConfigCacheDto(),
    )
}
