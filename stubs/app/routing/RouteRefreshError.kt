/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.routing

/** A failed refresh of a route's annotations. */
class RouteRefreshError(val message: String?, val throwable: Throwable? = null)
