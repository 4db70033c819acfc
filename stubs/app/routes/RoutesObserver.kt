/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.routes

/** Told every time the navigator's route list changes. */
fun interface RoutesObserver {
    fun onRoutesChanged(result: RoutesUpdatedResult)
}
