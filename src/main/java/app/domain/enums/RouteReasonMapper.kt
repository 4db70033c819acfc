/*
 * Maps each RouteRequestReason value to the RouteReasonDto constant with the matching name.
 */
package app.domain.enums

import navigation.reroute2.RouteRequestReason

fun RouteRequestReason.toRouteReasonDto(): RouteReasonDto {
    // The when is an expression with no else branch, so it compiles only while it covers every
    // RouteRequestReason case; a new case must be added here.
    return when (this) {
        RouteRequestReason.RideStart -> RouteReasonDto.ROUTE_REQUEST_REASON_RIDE_START
        RouteRequestReason.OutOfRoute -> RouteReasonDto.ROUTE_REQUEST_REASON_OUT_OF_ROUTE
        RouteRequestReason.TtlExpired -> RouteReasonDto.ROUTE_REQUEST_REASON_TTL_EXPIRED
        RouteRequestReason.SettingChanged -> RouteReasonDto.ROUTE_REQUEST_REASON_SETTING_CHANGED
        RouteRequestReason.DistanceBasedDenoise -> RouteReasonDto.ROUTE_REQUEST_REASON_DISTANCE_BASED_DENOISE
    }
}
