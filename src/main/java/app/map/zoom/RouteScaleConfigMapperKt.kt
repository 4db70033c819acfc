/*
 * Maps each of the three scale DTOs through toPair into a RouteScaleConfig.
 */
package app.map.zoom

import app.map.style.RouteScaleConfig

fun RouteScaleConfigDto.toRouteScaleConfig(): RouteScaleConfig = RouteScaleConfig(
    default = default.toPair(),
    casing = casing.toPair(),
    traffic = traffic.toPair(),
)
