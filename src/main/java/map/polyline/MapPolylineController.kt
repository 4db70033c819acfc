/*
 * Keeps one polyline overlay and a list of points for a map that is obtained lazily from a
 * factory. Hiding the line detaches the overlay from that map and clears the points.
 */
package map.polyline

import app.map.overlay2.PolylineOverlay
import cartography.map.MapController2
import com.zalrerex.cartographer.LatLng

class MapPolylineController(
    private val mapFactory: () -> MapController2?,
) {

    var polyline: PolylineOverlay? = null
    private val points = mutableListOf<LatLng>()
    /**
     * The factory runs once, on the first getMap call, and a null result is cached too.
     */
    private val lazyMap by lazy {
        mapFactory()
    }

    fun getMap(): MapController2? = lazyMap

    fun detachEveryThing(tap30Map: MapController2): Unit? =
        polyline?.let { tap30Map.detach(it) }

    fun hidePolyLine() {
        // When no polyline is set, nothing happens and the points are kept.
        polyline?.let {
            getMap()?.detach(it)
            polyline = null
            points.clear()
        }
    }

    fun showLinePolyline(points: List<LatLng>) {
        this.points.clear()
        // Copies the elements, so later changes to the caller's list are not seen here.
        this.points += (points)
    }
}
