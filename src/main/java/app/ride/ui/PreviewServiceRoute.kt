/*
 * Bundles route data with an integer ETA and a traffic status string.
 */
package app.ride.ui

import taxi.tap30.passenger.domain.entity.routing.RouteData

data class PreviewServiceRoute(
    val routeData: RouteData,
    val eta: Int,
    val trafficStatus: String
)
