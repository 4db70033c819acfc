/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.routeprogress

import app.routing.PreviewRoute
import com.mapbox.geojson.Point

/**
 * Progress along the primary route: how far is travelled, the current leg and step, and the point
 * of the upcoming maneuver (null once the last step is reached).
 */
class RouteWaypoint(
    val navigationRoute: PreviewRoute,
    val distanceTraveled: Float,
    val distanceRemaining: Float,
    val durationRemaining: Double,
    val currentLegIndex: Int,
    val currentStepIndex: Int,
    val upcomingManeuverPoint: Point?,
) {
    val fractionTraveled: Float
        get() {
            val total = distanceTraveled + distanceRemaining
            return if (total <= 0f) 0f else distanceTraveled / total
        }
}
