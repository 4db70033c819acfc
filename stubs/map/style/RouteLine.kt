/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.style

import app.routing.PreviewRoute

/** A route to draw as a line, with an optional identifier that styles it apart from the others. */
class RouteLine(val route: PreviewRoute, val identifier: String?)
