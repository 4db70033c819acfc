/*
 * Maps each reroute reason one to one onto the matching RouteRequestReason value.
 */
package navigation.mapping

import navigation.reroute.RerouteReason
import fendavio.v1.RouteRequest

fun RerouteReason.toRouteRequestReason(): RouteRequest.RouteRequestReason {
    // This when has no else branch, so adding a RerouteReason case breaks compilation until the
    // new case gets a mapping here.
    return when (this) {
        RerouteReason.RideStart -> RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_RIDE_START
        RerouteReason.OutOfRoute -> RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_OUT_OF_ROUTE
        RerouteReason.TtlExpired -> RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_TTL_EXPIRED
        RerouteReason.SettingChanged -> RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_SETTING_CHANGED
        RerouteReason.DistanceBasedDenoise -> RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_DISTANCE_BASED_DENOISE
    }
}
