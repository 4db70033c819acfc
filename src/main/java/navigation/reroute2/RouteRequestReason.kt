package navigation.reroute2

/**
 * Why a route was requested: at the ride's start, after leaving the route, when the last route
 * expired, after a routing setting changed, or after a denoised location moved far enough.
 */
enum class RouteRequestReason {
    RideStart,
    OutOfRoute,
    TtlExpired,
    SettingChanged,
    DistanceBasedDenoise,
}
