/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.trip.session

import app.routeprogress.RouteWaypoint

/** Told of every progress update along the primary route. */
fun interface RouteProgressObserver {
    fun onRouteProgressChanged(routeProgress: RouteWaypoint)
}
