/*
 * Wraps the whole routing response in RoutesResponse, carrying over the request endpoints and
 * regions and converting every route alternative.
 */
package navigation.mapping

import app.geo.LatLng2
import navigation.model.RoutesResponse
import fendavio.v1.RouteResponse

fun RouteResponse.toRoutesModel(
    from: LatLng2,
    to: LatLng2,
    from_region: Int?,
    to_region: Int?,
    info_points: List<LatLng2>?
): RoutesResponse {
    // An info point is kept only if the first route has a leg at the same index. For example,
    // three points with two legs keep the first two, and no routes drops them all. A ttl of 0 or
    // less becomes null.
    return RoutesResponse(
        code = "Ok",
        routes = routes.map { it.toNavigationRoute() },
        waypoints = "",
        fromLatLng = from,
        toLatLng = to,
        infoPoints = info_points?.filterIndexed { index, _ ->
            routes.firstOrNull()?.legs?.getOrNull(index) != null
        },
        fromRegion = from_region,
        toRegion = to_region,
        ttl = ttl.takeIf { it > 0 },
        request_id = request_id,
        trip_id = trip_id,
        csat = csat?.toCsat(trip_id),
    )
}
