/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.style

/** The failure side of a route line call (the first type of its Expected): why nothing was drawn. */
class RouteLineValue(val errorMessage: String)
