/*
 * Collects route-line styling: a traveled colour, an inactive leg colour, and separate primary and
 * alternative route configs. Its default takes these from TraveledColorConfig and
 * RouteConfigDefaults.
 */
package app.map.style

data class LineConfig(
    val traveledColor: TraveledColorConfig,
    val inactiveLegColor: ColorConfig,
    val primaryRoute: RouteConfig,
    val alternativeRoute: RouteConfig,
) {
    companion object {
        val default = LineConfig(
            traveledColor = TraveledColorConfig.default,
            inactiveLegColor = ColorConfig("#00FFFFFF", "#00FFFFFF"),
            primaryRoute = RouteConfigDefaults.defaultPrimaryRouteConfig,
            alternativeRoute = RouteConfigDefaults.defaultAlternativeRoute,
        )
    }
}
