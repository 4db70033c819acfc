/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package routing

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import map.style.FavoriteBottomSheetHeaderKt
import map.style.RouteSelection
import routeline.RouteLineApi
import kotlin.math.hypot

/** Finds the route line drawn nearest to a tapped point on the screen. */
object RouteFinder {
    /**
     * Projects every route of [routeLineApi] to screen pixels and returns the route whose line
     * passes closest to [point], if that is within [padding] pixels; primary routes win ties.
     */
    fun findClosestRoute(
        routeLineApi: RouteLineApi,
        point: Point,
        mapboxMap: MapboxMap,
        padding: Float,
    ): Expected<FavoriteBottomSheetHeaderKt, RouteSelection> {
        val tap = mapboxMap.pixelForCoordinate(point)
        var best: Pair<Double, Int>? = null
        val routes = routeLineApi.getNavigationRoutes()
        routes.forEachIndexed { index, route ->
            val pixels = mapboxMap.pixelsForCoordinates(RouteLineApi.geometryOf(route))
            val distance = pixels.zipWithNext { a, b -> distanceToSegment(tap, a, b) }.minOrNull()
                ?: pixels.firstOrNull()?.let { hypot(it.x - tap.x, it.y - tap.y) }
                ?: return@forEachIndexed
            if (distance <= padding && (best == null || distance < best!!.first)) best = distance to index
        }
        val found = best ?: return Expected.error(FavoriteBottomSheetHeaderKt("No route found within $padding px of the point."))
        return Expected.value(RouteSelection(routes[found.second]))
    }

    private fun distanceToSegment(p: ScreenCoordinate, a: ScreenCoordinate, b: ScreenCoordinate): Double {
        val dx = b.x - a.x
        val dy = b.y - a.y
        val lengthSquared = dx * dx + dy * dy
        val t = if (lengthSquared == 0.0) 0.0 else (((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared).coerceIn(0.0, 1.0)
        return hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy))
    }
}
