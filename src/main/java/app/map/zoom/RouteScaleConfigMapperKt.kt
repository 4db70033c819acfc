package app.map.zoom

import app.map.style.RouteScaleConfig

/**
 * Each layer converts separately through toPair, with no fallback between layers.
 */
fun RouteScaleConfigDto.toRouteScaleConfig(): RouteScaleConfig = RouteScaleConfig(
    defaultConfig = default.toPair(),
    casingConfig = casing.toPair(),
    trafficConfig = traffic.toPair(),
)
