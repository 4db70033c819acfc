/*
 * Turns one response route into a NavigationRoute whose distance and duration are sums over its
 * legs.
 */
package app.navigation.mapper

import app.navigation10.NavigationRoute
import fendavio.v1.RouteResponse

internal fun RouteResponse.Route.toNavigationRoute(): NavigationRoute {
    // A leg with no distance or duration adds 0.0, so legs of 1200.0, null and 800.0 total 2000.0.
    return NavigationRoute(
        distance = legs.sumOf { it.distance?.value_ ?: 0.0 },
        duration = legs.sumOf { it.duration?.value_ ?: 0.0 },
        legs = legs.map { it.toRouteLeg() },
        weight = 0.0,
        weightName = "auto",
        geometry = geometry_polyline6,
    )
}
