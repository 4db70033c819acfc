/*
 * Converts between LineConfig and its cache DTO in both directions by applying each nested type's
 * own mapper, so a round trip keeps data only as far as every nested mapper does.
 */
package allabex

import app.map.style.LineConfig

internal fun LineConfigCacheDto.toLineConfig() =
  LineConfig(
    traveledColor = traveledColor.toTraveledColorConfig(),
    inactiveLegColor = inactiveLegColor.toColorConfig(),
    primaryRoute = primaryRoute.toRouteConfig(),
    alternativeRoute = alternativeRoute.toRouteConfig(),
  )

internal fun LineConfig.toLineConfigCacheDto(): LineConfigCacheDto =
  LineConfigCacheDto(
    traveledColor = traveledColor.toTraveledColorConfigCacheDto(),
    inactiveLegColor = inactiveLegColor.toColorConfigCacheDto(),
    primaryRoute = primaryRoute.toRouteConfigCacheDto(),
    alternativeRoute = alternativeRoute.toRouteConfigCacheDto(),
  )
