/*
 * Builds the domain RoutesModel from a decoded route response plus the caller's endpoints, vias
 * and arrival settings.
 */
package app.domain.enums

import data.toCsat
import app.flags.LatLng
import app.navigation10.RoutesModel

internal fun RoutesResponseDto.toRoutesModel(
    from: LatLng,
    to: LatLng,
    autoArrivalTime: Int?,
    arrivalTolerance: Int?,
    vias: List<LatLng>?,
): RoutesModel {
    val routes = routes.map { it.toNavigationRoute() }
    // Keep only the vias that have a matching leg in the first route of the response
    val viaList = vias?.filterIndexed { i, _ -> this.routes.firstOrNull()?.legs?.getOrNull(i) != null }
    return RoutesModel(
        code = "Ok",
        routes = routes,
        uuid = "",
        from = from,
        to = to,
        waypoints = viaList,
        autoArrivalTime = autoArrivalTime,
        autoArrivalDistance = arrivalTolerance,
        ttl = if (ttl > 0) ttl else null,
        navigationRequestId = navigationRequestId,
        tripId = tripId,
        csat = csat?.toCsat(tripId),
    )
}
