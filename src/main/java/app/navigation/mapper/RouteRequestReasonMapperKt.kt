/*
 * Maps each app RouteRequestReason to the server RouteRequest reason constant of the same meaning,
 * one to one.
 */
package app.navigation.mapper

import navigation.reroute2.RouteRequestReason
import fendavio.v1.RouteRequest

internal fun RouteRequestReason.toRouteRequestReason(): RouteRequest.RouteRequestReason {
    // This when has no else branch, so adding a RouteRequestReason case stops compiling until the
    // new case gets a mapping here.
    return when (this) {
        RouteRequestReason.RideStart ->
            RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_RIDE_START

        RouteRequestReason.OutOfRoute ->
            RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_OUT_OF_ROUTE

        RouteRequestReason.TtlExpired ->
            RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_TTL_EXPIRED

        RouteRequestReason.SettingChanged ->
            RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_SETTING_CHANGED

        RouteRequestReason.DistanceBasedDenoise ->
            RouteRequest.RouteRequestReason.ROUTE_REQUEST_REASON_DISTANCE_BASED_DENOISE
    }
}
