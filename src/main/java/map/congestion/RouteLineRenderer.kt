package map.congestion

import com.mapbox.maps.Style
import taxi.tap30.passenger.domain.entity.routing.RouteCongestion
import taxi.tap30.passenger.domain.entity.routing.RouteSegment

/**
 * Abstract class defining the interface for rendering a route line on a map.
 *
 * @property style The map style to use for rendering.
 * @property congestionLineColors A map of congestion levels to their corresponding line colors.
 */
abstract class RouteLineRenderer(
    val style: Style,
    val congestionLineColors: Map<RouteCongestion, String>
) {
    /**
     * Clears the current route from the map.
     */
    abstract fun clearRoute()

    /**
     * Removes all layers associated with the route renderer.
     */
    abstract fun removeAllLayers()

    /**
     * Updates the displayed route with the given segments.
     *
     * @param segments The list of [RouteSegment]s to display.
     */
    abstract fun updateRoute(segments: List<RouteSegment>)
}
