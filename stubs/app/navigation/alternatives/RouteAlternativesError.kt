/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.navigation.alternatives

/** A failed request for alternative routes. */
class RouteAlternativesError(val message: String, val throwable: Throwable? = null)
