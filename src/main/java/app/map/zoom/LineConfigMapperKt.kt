/*
 * Builds the style LineConfig by converting each nested field with its own mapper, and both routes
 * go through toRouteConfig.
 */
package app.map.zoom

import app.map.style.LineConfig

internal fun LineConfigDto.toLineConfig() = LineConfig(
    traveledColor = traveledColor.toTraveledColorConfig(),
    inactiveLegColor = inactiveLegColor.toColorConfig(),
    primaryRoute = primaryRoute.toRouteConfig(),
    alternativeRoute = alternativeRoute.toRouteConfig(),
)
