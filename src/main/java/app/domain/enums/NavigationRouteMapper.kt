/*
 * Builds a NavigationRoute from a RouteDto by summing leg distances and durations.
 */
package app.domain.enums

import app.navigation10.NavigationRoute

fun RouteDto.toNavigationRoute(): NavigationRoute {
    // An empty legs list yields zero distance and zero duration.
    return NavigationRoute(
        distance = legs.sumOf { it.distance.value },
        duration = legs.sumOf { it.duration.value },
        legs = legs.map { it.toRouteLeg() },
        weight = 0.0,
        weightName = "auto",
        geometry = geometry,
    )
}
