/*
 * Pairs a route's colours with its scale settings in one value.
 */
package app.map.style

data class RouteConfig(
    val color: RouteColorConfig,
    val scale: RouteScaleConfig,
)
