/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.navigation

/** The navigator's own state of the location along the route. */
enum class RouteProgressStatus { INITIALIZED, TRACKING, COMPLETE, OFF_ROUTE, UNCERTAIN }
