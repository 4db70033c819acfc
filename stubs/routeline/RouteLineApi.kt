/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package routeline

import app.routeprogress.RouteWaypoint
import app.routing.PreviewRoute
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMisc
import map.style.RouteLine
import map.style.RouteLineError
import map.style.RouteLineOptions
import map.style.RouteLineValue

/**
 * Holds the route lines (primary first) and computes what [RouteLineView] draws: the geometries
 * and, with the vanishing line enabled, the traveled part of the primary route.
 */
class RouteLineApi(val options: RouteLineOptions) {
    private var routeLines: List<RouteLine> = emptyList()
    private var traveledFraction: Double? = null

    fun getPrimaryNavigationRoute(): PreviewRoute? = routeLines.firstOrNull()?.route

    fun getNavigationRoutes(): List<PreviewRoute> = routeLines.map { it.route }

    fun setNavigationRouteLines(
        newRoutes: List<RouteLine>,
        consumer: (Expected<RouteLineValue, RouteLineError>) -> Unit,
    ) {
        routeLines = newRoutes.toList()
        traveledFraction = null
        consumer(drawData())
    }

    fun clearRouteLine(consumer: (Expected<RouteLineValue, RouteLineError>) -> Unit) {
        routeLines = emptyList()
        traveledFraction = null
        consumer(Expected.value(RouteLineError(emptyList(), emptyList(), null)))
    }

    /** The traveled part follows the route progress of the primary route. */
    fun updateWithRouteProgress(
        routeProgress: RouteWaypoint,
        consumer: (Expected<RouteLineValue, RouteLineError>) -> Unit,
    ) {
        val primary = getPrimaryNavigationRoute()
        if (primary == null || primary.id != routeProgress.navigationRoute.id) {
            consumer(Expected.error(RouteLineValue("The progress does not belong to the primary route.")))
            return
        }
        if (options.vanishingRouteLineEnabled) traveledFraction = routeProgress.fractionTraveled.toDouble()
        consumer(drawData())
    }

    /** Moves the traveled part of the primary line up to the point on it nearest to [point]. */
    fun updateTraveledRouteLine(point: Point): Expected<RouteLineValue, RouteLineError> {
        if (!options.vanishingRouteLineEnabled) {
            return Expected.error(RouteLineValue("The vanishing route line is not enabled."))
        }
        val line = getPrimaryNavigationRoute()?.let(::geometryOf).orEmpty()
        if (line.size < 2) return Expected.error(RouteLineValue("There is no primary route line."))
        val total = TurfMeasurement.length(LineString.fromLngLats(line), TurfConstants.UNIT_METERS)
        if (total <= 0.0) return Expected.error(RouteLineValue("The primary route line has no length."))
        val snapped = TurfMisc.nearestPointOnLine(point, line).geometry() as Point
        // At the line's start nothing is traveled yet (Turf refuses a slice from a point to itself).
        val traveled = if (snapped == line.first()) 0.0 else TurfMeasurement.length(
            TurfMisc.lineSlice(line.first(), snapped, LineString.fromLngLats(line)),
            TurfConstants.UNIT_METERS,
        )
        traveledFraction = (traveled / total).coerceIn(0.0, 1.0)
        return drawData()
    }

    /** Every call here answers at once, so there is no pending work to stop. */
    fun cancel() = Unit

    private fun drawData(): Expected<RouteLineValue, RouteLineError> {
        val geometries = routeLines.map { geometryOf(it.route) }
        return Expected.value(
            RouteLineError(
                primaryRouteGeometry = geometries.firstOrNull().orEmpty(),
                alternativeRoutesGeometry = geometries.drop(1),
                traveledFraction = traveledFraction,
            )
        )
    }

    companion object {
        /** The route's polyline6 geometry as points; empty when the route has none. */
        fun geometryOf(route: PreviewRoute): List<Point> {
            val geometry = route.directionsRoute.geometry() ?: return emptyList()
            return LineString.fromPolyline(geometry, 6).coordinates()
        }
    }
}
