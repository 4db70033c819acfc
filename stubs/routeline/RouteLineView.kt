/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package routeline

import com.mapbox.bindgen.Expected
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import map.style.RouteLineError
import map.style.RouteLineOptions
import map.style.RouteLineValue

/**
 * Puts the route line layers into a style and keeps the last data drawn. Layer ids are the
 * navigation SDK's, which the app names directly (the top-level route layer, the waypoint layer).
 */
class RouteLineView(val options: RouteLineOptions) {
    /** The last successful draw data, or null once cleared. */
    var lastDrawn: RouteLineError? = null
        private set

    fun initializeLayers(style: Style) {
        if (style.styleLayerExists(TOP_LEVEL_ROUTE_LAYER_ID)) return
        val below = options.routeLineBelowLayerId?.takeIf { style.styleLayerExists(it) }
        style.addLayerBelow(LineLayer(TOP_LEVEL_ROUTE_LAYER_ID, PRIMARY_SOURCE_ID), below)
        style.addLayerBelow(LineLayer(PRIMARY_ROUTE_LAYER_ID, PRIMARY_SOURCE_ID), TOP_LEVEL_ROUTE_LAYER_ID)
        style.addLayerBelow(LineLayer(PRIMARY_CASING_LAYER_ID, PRIMARY_SOURCE_ID), PRIMARY_ROUTE_LAYER_ID)
        style.addLayerBelow(LineLayer(ALTERNATIVE_ROUTE_LAYER_ID, ALTERNATIVE_SOURCE_ID), PRIMARY_CASING_LAYER_ID)
        style.addLayerBelow(LineLayer(ALTERNATIVE_CASING_LAYER_ID, ALTERNATIVE_SOURCE_ID), ALTERNATIVE_ROUTE_LAYER_ID)
        style.addLayer(SymbolLayer(WAYPOINT_LAYER_ID, WAYPOINT_SOURCE_ID))
    }

    fun renderRouteDrawData(style: Style, result: Expected<RouteLineValue, RouteLineError>) {
        initializeLayers(style)
        result.onValue { lastDrawn = it }
    }

    fun renderRouteLineUpdate(style: Style, result: Expected<RouteLineValue, RouteLineError>) {
        renderRouteDrawData(style, result)
    }

    fun renderClearRouteLineValue(style: Style, result: Expected<RouteLineValue, RouteLineError>) {
        result.onValue { lastDrawn = null }
    }

    fun showAlternativeRoutes(style: Style) = setAlternativeVisibility(style, Visibility.VISIBLE)

    fun hideAlternativeRoutes(style: Style) = setAlternativeVisibility(style, Visibility.NONE)

    fun cancel() = Unit

    private fun setAlternativeVisibility(style: Style, visibility: Visibility) {
        listOf(ALTERNATIVE_ROUTE_LAYER_ID, ALTERNATIVE_CASING_LAYER_ID).forEach { id ->
            style.getLayer(id)?.visibility(visibility)
        }
    }

    companion object {
        const val TOP_LEVEL_ROUTE_LAYER_ID = "mapbox-top-level-route-layer"
        const val PRIMARY_ROUTE_LAYER_ID = "mapbox-layerGroup-1-main"
        const val PRIMARY_CASING_LAYER_ID = "mapbox-layerGroup-1-casing"
        const val ALTERNATIVE_ROUTE_LAYER_ID = "mapbox-layerGroup-2-main"
        const val ALTERNATIVE_CASING_LAYER_ID = "mapbox-layerGroup-2-casing"
        const val WAYPOINT_LAYER_ID = "mapbox-navigation-waypoint-layer"
        private const val PRIMARY_SOURCE_ID = "mapbox-layerGroup-1-source"
        private const val ALTERNATIVE_SOURCE_ID = "mapbox-layerGroup-2-source"
        private const val WAYPOINT_SOURCE_ID = "mapbox-navigation-waypoint-source"
    }
}
