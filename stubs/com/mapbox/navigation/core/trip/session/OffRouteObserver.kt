/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.trip.session

/** Told when the user leaves the primary route or comes back to it. */
fun interface OffRouteObserver {
    fun onOffRouteStateChanged(offRoute: Boolean)
}
