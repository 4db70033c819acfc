/*
 * Maps each of the seven serialized route colors into RouteColorConfig through toColorConfig. The
 * arguments are positional, so their order must match that constructor.
 */
package app.map.zoom

import app.map.style.RouteColorConfig

internal fun RouteColorConfigDto.toRouteColorConfig(): RouteColorConfig =
    RouteColorConfig(
        defaultColor.toColorConfig(),
        casingColor.toColorConfig(),
        lowCongestion.toColorConfig(),
        moderateCongestion.toColorConfig(),
        heavyCongestion.toColorConfig(),
        severeCongestion.toColorConfig(),
        unknownCongestion.toColorConfig(),
    )
