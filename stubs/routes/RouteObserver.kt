/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package routes

import app.routeprogress.RouteWaypoint
import app.routes.RoutesObserver

/** Told of route changes and of every route progress update. */
interface RouteObserver : RoutesObserver {
    fun onRouteProgressChanged(routeProgress: RouteWaypoint)
}
