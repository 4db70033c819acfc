/*
 * Converts route scale settings between the map style model and the cache form in both directions,
 * mapping the default, casing and traffic entries separately.
 */
package allabex

import app.map.style.RouteScaleConfig

internal fun RouteScaleConfig.toRouteScaleConfigCacheDto(): RouteScaleConfigCacheDto {
    return RouteScaleConfigCacheDto(
        default = this.default.toZoomLevelScaleConfigCacheDto(),
        casing = this.casing.toZoomLevelScaleConfigCacheDto(),
        traffic = this.traffic.toZoomLevelScaleConfigCacheDto()
    )
}

internal fun RouteScaleConfigCacheDto.toRouteScaleConfig(): RouteScaleConfig {
    // The style model takes each entry as a pair, so each cached zoom-level block is turned back
    // into one with toPair.
    return RouteScaleConfig(
        default = this.default.toPair(),
        casing = this.casing.toPair(),
        traffic = this.traffic.toPair()
    )
}
