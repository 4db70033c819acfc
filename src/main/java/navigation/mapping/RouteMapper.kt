/*
 * Converts one route alternative and sums its legs' distances and durations for the totals. A leg
 * missing either value counts as 0, so a route with no legs gets totals of 0.
 */
package navigation.mapping

import navigation.model.NavigationRoute
import fendavio.v1.RouteResponse

fun RouteResponse.Route.toNavigationRoute(): NavigationRoute {
    val distance = legs.sumOf { it.distance?.value_ ?: 0.0 }
    val duration = legs.sumOf {
        it.duration?.value_ ?: 0.0
    }
    return NavigationRoute(
        geometry_polyline6 = geometry_polyline6,
        legs = legs.map { it.toRouteLeg() },
        distance = distance,
        duration = duration,
        weight = 0.0,
        weight_name = "auto"
    )
}
