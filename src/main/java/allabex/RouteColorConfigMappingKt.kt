/*
 * Maps route color settings between the cache DTO and RouteColorConfig in both directions, field
 * by field. Each of the seven colors goes through its own per-color conversion, so a round trip
 * keeps exactly what those conversions keep.
 */
package allabex

import app.map.style.RouteColorConfig

/**
 * Reads back from cache; each field maps to the field with the same name, so no colors are
 * swapped.
 */
internal fun RouteColorConfigCacheDto.toRouteColorConfig(): RouteColorConfig {
    return RouteColorConfig(
        defaultColor = defaultColor.toColorConfig(),
        casingColor = casingColor.toColorConfig(),
        lowCongestion = lowCongestion.toColorConfig(),
        moderateCongestion = moderateCongestion.toColorConfig(),
        heavyCongestion = heavyCongestion.toColorConfig(),
        severeCongestion = severeCongestion.toColorConfig(),
        unknownCongestion = unknownCongestion.toColorConfig(),
    )
}

/**
 * Builds the cache form, the mirror of toRouteColorConfig.
 */
internal fun RouteColorConfig.toRouteColorConfigCacheDto(): RouteColorConfigCacheDto {
    return RouteColorConfigCacheDto(
        defaultColor = defaultColor.toColorConfigCacheDto(),
        casingColor = casingColor.toColorConfigCacheDto(),
        lowCongestion = lowCongestion.toColorConfigCacheDto(),
        moderateCongestion = moderateCongestion.toColorConfigCacheDto(),
        heavyCongestion = heavyCongestion.toColorConfigCacheDto(),
        severeCongestion = severeCongestion.toColorConfigCacheDto(),
        unknownCongestion = unknownCongestion.toColorConfigCacheDto(),
    )
}
