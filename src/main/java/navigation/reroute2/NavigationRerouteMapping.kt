/*
 * Maps each route request reason to the navigation reroute data reason of the same name.
 */
package navigation.reroute2

import app.bellaza.returntonavigation.NavigationRerouteDataReason

/**
 * The when has no else branch, so a new RouteRequestReason value must get a mapping here before
 * this compiles.
 */
fun RouteRequestReason.toNavigationRerouteDataReason(): NavigationRerouteDataReason = when (this) {
    RouteRequestReason.RideStart -> NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_RIDE_START
    RouteRequestReason.OutOfRoute -> NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_OUT_OF_ROUTE
    RouteRequestReason.TtlExpired -> NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_TTL_EXPIRED
    RouteRequestReason.SettingChanged -> NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_SETTING_CHANGED
    RouteRequestReason.DistanceBasedDenoise -> NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_DISTANCE_BASED_DENOISE
}
