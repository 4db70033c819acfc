/*
 * Converts a RouteConfigDto into RouteConfig by mapping its color and scale parts.
 */
package app.map.zoom

import app.map.style.RouteConfig

internal fun RouteConfigDto.toRouteConfig(): RouteConfig = RouteConfig(
    color.toRouteColorConfig(),
    scale.toRouteScaleConfig(),
)
