/*
 * Models a route request's outcome: idle, rejected with reasons, or routes found together with
 * their origin waypoints.
 */
package navigation.reroute

import app.routing.PreviewRoute
import app.routing.RejectReason
import app.routing.RouteWaypoints

sealed class RouteResult {
    object Idle : RouteResult()
    class Rejected(
        val reasons: List<RejectReason>,
    ) : RouteResult()

    class RoutesFound(
        val routes: List<PreviewRoute>,
        val routerOrigin: RouteWaypoints,
    ) : RouteResult()
}
