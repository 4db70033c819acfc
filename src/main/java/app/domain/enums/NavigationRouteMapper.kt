package app.domain.enums

import app.navigation10.NavigationRoute

/**
 * Totals sum every leg, so an empty leg list gives zero distance and duration.
 */
fun RouteDto.toNavigationRoute(): NavigationRoute {
    return NavigationRoute(
        distanceMeters = legs.sumOf { it.distance.value },
        durationSeconds = legs.sumOf { it.duration.value },
        legs = legs.map { it.toRouteLeg() },
        0.0,
        mode = "auto",
        polyline6 = geometry,
    )
}
