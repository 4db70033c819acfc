package app.navigation.mapper

import app.flags.LatLng as LatLng2
import app.navigation10.RoutesModel
import fendavio.v1.RouteResponse

/**
 * A ttl of zero or less becomes a null ttd. The code is always "Ok" and waypoints is always empty.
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
    return RoutesModel(
        code = "Ok",
        routes = routes.map { it.toNavigationRoute() },
        waypoints = "",
        origin = from,
        destination = to,
        // Keep only the halt points that have a matching leg in the first route
        streetHaltPoints = streetHaltPoints?.filterIndexed{ index, _->
            routes.firstOrNull()?.legs?.getOrNull(index)!=null
        },
        originBearing = originBearing,
        destinationBearing = destinationBearing,
        requestId = request_id,
        ttd = if (ttl > 0) ttl else null,
        tripId = trip_id,
        csat = csat?.toCsat(trip_id),
    )
}
