/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.style

import com.mapbox.geojson.Point

/**
 * The success side of a route line call (the second type of its Expected): what the view draws.
 * An empty primary geometry clears the lines; [traveledFraction] is the part of the primary route
 * already driven (0 to 1), or null when no progress is known.
 */
class RouteLineError(
    val primaryRouteGeometry: List<Point>,
    val alternativeRoutesGeometry: List<List<Point>>,
    val traveledFraction: Double?,
)
