/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package maneuver

import app.routeprogress.RouteWaypoint
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** What [ManeuverView] draws: the arrow points (null leaves them as they are) and the visibility. */
class ManeuverArrowValue(val arrowPoints: List<Point>?, val visibility: Visibility?)

/** Keeps the upcoming maneuver arrow and whether arrows are shown. */
class ManeuverArrowApi {
    private var arrowPoints: List<Point> = emptyList()
    private var visible = true

    /** Fails when the progress has no upcoming maneuver (the last step is reached). */
    fun addUpcomingManeuverArrow(routeProgress: RouteWaypoint): Expected<String, ManeuverArrowValue> {
        val point = routeProgress.upcomingManeuverPoint
            ?: return Expected.error("There is no upcoming maneuver.")
        arrowPoints = listOf(point)
        return Expected.value(ManeuverArrowValue(arrowPoints, currentVisibility()))
    }

    fun clearArrows(): ManeuverArrowValue {
        arrowPoints = emptyList()
        return ManeuverArrowValue(arrowPoints, null)
    }

    fun showManeuverArrow(): ManeuverArrowValue {
        visible = true
        return ManeuverArrowValue(null, Visibility.VISIBLE)
    }

    fun hideManeuverArrow(): ManeuverArrowValue {
        visible = false
        return ManeuverArrowValue(null, Visibility.NONE)
    }

    private fun currentVisibility() = if (visible) Visibility.VISIBLE else Visibility.NONE
}
