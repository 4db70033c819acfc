/*
 * Builds the routing request from reroute parameters. It always asks for car routes with
 * alternatives and never sends way points.
 */
package navigation.mapping

import navigation.reroute.RouteRequestParams
import fendavio.v1.RouteRequest

fun RouteRequestParams.toRouteRequest(): RouteRequest {
    // A missing bearing is sent as 0.
    return RouteRequest(
        origin = this.origin.toLocation(),
        destination = this.destination.toLocation(),
        way_points = emptyList(),
        compass_bearing = this.bearing?.toLong() ?: 0,
        profile = RouteRequest.Profile.PROFILE_ENUM_CAR,
        exclusion = when {
            // The request takes only one exclusion, so when both avoid flags are true the odd-even
            // zone wins. A null flag counts as false.
            this.avoidOddEvenZone == true -> RouteRequest.Exclusion.EXCLUSION_ENUM_LOW_EMISSION_ZONE
            this.avoidTrafficZone == true -> RouteRequest.Exclusion.EXCLUSION_ENUM_LIMITED_TRAFFIC_ZONE
            else -> RouteRequest.Exclusion.EXCLUSION_ENUM_UNSPECIFIED
        },
        alternatives = true,
        reason = this.reason.toRouteRequestReason(),
        trip_id = this.tripId,
    )
}
