/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.style

import app.routing.PreviewRoute

/** The route found nearest to a tapped point. */
class RouteSelection(val navigationRoute: PreviewRoute)
