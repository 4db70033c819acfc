/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.routes

import app.routing.PreviewRoute

/** The routes now set on the navigator, primary first, and why they changed. */
class RoutesUpdatedResult(
    val navigationRoutes: List<PreviewRoute>,
    val reason: String,
)
