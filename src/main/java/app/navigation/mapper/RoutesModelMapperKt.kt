package app.navigation.mapper

import app.flags.LatLng as LatLng2
import app.navigation10.RoutesModel
import fendavio.v1.RouteResponse

/**
 * A ttl of zero or less becomes a null ttl. The code is always "Ok".
 */
fun RouteResponse.toRoutesModel(
    from: LatLng2,
    to: LatLng2,
    originBearing: Int?,
    destinationBearing: Int?,
    streetHaltPoints: List<LatLng2>?,
): RoutesModel {
    // Halt point i is kept only if the first route has leg i. For example, three points and two
    // legs keep the first two, and with no routes every point is dropped.
    // The response request_id fills navigationRequestId, and uuid stays empty. The two bearings
    // have no place in RoutesModel and are not kept.
    return RoutesModel(
        code = "Ok",
        routes = routes.map { it.toNavigationRoute() },
        uuid = "",
        from = from,
        to = to,
        // Keep only the halt points that have a matching leg in the first route
        waypoints = streetHaltPoints?.filterIndexed{ index, _->
            routes.firstOrNull()?.legs?.getOrNull(index)!=null
        },
        autoArrivalTime = null,
        autoArrivalDistance = null,
        ttl = if (ttl > 0) ttl else null,
        navigationRequestId = request_id,
        tripId = trip_id,
        csat = csat?.toCsat(trip_id),
    )
}
