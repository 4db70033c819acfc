/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.replay.route

import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.navigation.core.replay.history.ReplayEventBase
import com.mapbox.navigation.core.replay.history.ReplayEventLocation
import com.mapbox.navigation.core.replay.history.ReplayEventUpdateLocation
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

/** Turns a route's geometry into one location event per second, driven at a steady speed. */
class ReplayRouteMapper(private val speedMetersPerSecond: Double = DEFAULT_SPEED_MPS) {

    /**
     * This stub drives the whole route at one fixed speed, unlike the SDK's mapper, which slows
     * down for turns and speeds up again after them. Event timestamps and speeds therefore differ
     * from what the SDK would replay for the same route.
     */
    fun mapDirectionsRouteGeometry(directionsRoute: DirectionsRoute): List<ReplayEventBase> {
        val geometry = directionsRoute.geometry() ?: return emptyList()
        val precision = if (directionsRoute.routeOptions()?.geometries() == DirectionsCriteria.GEOMETRY_POLYLINE) 5 else 6
        return mapPoints(LineString.fromPolyline(geometry, precision).coordinates())
    }

    private fun mapPoints(points: List<Point>): List<ReplayEventBase> {
        if (points.isEmpty()) return emptyList()
        val events = mutableListOf<ReplayEventBase>()
        var time = 0.0
        events += event(time, points.first(), bearingOf(points, 0))
        for (i in 0 until points.size - 1) {
            val from = points[i]
            val to = points[i + 1]
            val length = TurfMeasurement.distance(from, to, TurfConstants.UNIT_METERS)
            if (length <= 0.0) continue
            val bearing = TurfMeasurement.bearing(from, to)
            val seconds = length / speedMetersPerSecond
            var t = 1.0
            while (t < seconds) {
                val fraction = t / seconds
                val point = Point.fromLngLat(
                    from.longitude() + (to.longitude() - from.longitude()) * fraction,
                    from.latitude() + (to.latitude() - from.latitude()) * fraction,
                )
                events += event(time + t, point, bearing)
                t += 1.0
            }
            time += seconds
            events += event(time, to, bearing)
        }
        return events
    }

    private fun bearingOf(points: List<Point>, index: Int): Double? =
        points.getOrNull(index + 1)?.let { TurfMeasurement.bearing(points[index], it) }

    private fun event(time: Double, point: Point, bearing: Double?) = ReplayEventUpdateLocation(
        eventTimestamp = time,
        location = ReplayEventLocation(
            lon = point.longitude(),
            lat = point.latitude(),
            provider = "ReplayRoute",
            time = time,
            altitude = null,
            accuracyHorizontal = 3.0,
            bearing = bearing?.let { (it + 360.0) % 360.0 },
            speed = speedMetersPerSecond,
        ),
    )

    private companion object {
        // About 50 km/h.
        const val DEFAULT_SPEED_MPS = 13.9
    }
}
