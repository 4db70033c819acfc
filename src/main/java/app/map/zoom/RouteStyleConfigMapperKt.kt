/*
 * Converts the arrow and line DTOs with their own mappers into a RouteStyleConfig.
 */
package app.map.zoom

import app.map.style.RouteStyleConfig

fun RouteStyleConfigDto.toRouteStyleConfig(): RouteStyleConfig = RouteStyleConfig(
    arrow = arrow.toArrowConfig(),
    line = line.toLineConfig(),
)
