/*
 * Builds the server RouteRequest for a car from a RoutesRequest. It always asks for alternatives
 * and sends no middle destinations. A null bearing is sent as 0.
 */
package app.navigation.mapper

import navigation.reroute2.RoutesRequest
import fendavio.v1.RouteRequest

fun RoutesRequest.toRouteRequest(): RouteRequest {
    return RouteRequest(
        origin = origin.toLocation(),
        destination = destination.toLocation(),
        middle_destinations = emptyList(),
        bearing = bearing?.toLong() ?: 0L,
        profile = RouteRequest.Profile.PROFILE_ENUM_CAR,
        exclude = when {
            // The branches are checked in order, so when both avoid flags are true only the
            // low-emission exclusion is sent. A null flag counts as false.
            avoidOddEvenZone == true -> RouteRequest.Exclusion.EXCLUSION_ENUM_LOW_EMISSION_ZONE
            avoidTrafficZone == true -> RouteRequest.Exclusion.EXCLUSION_ENUM_LIMITED_TRAFFIC_ZONE
            else -> RouteRequest.Exclusion.EXCLUSION_ENUM_UNSPECIFIED
        },
        alternative = true,
        route_reason = reason.toRouteRequestReason(),
        trip_id = tripId
    )
}
