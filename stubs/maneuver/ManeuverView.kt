/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package maneuver

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import map.routearrow.options.RouteArrowOptions

/** Puts the maneuver arrow layers into a style, above the options' layer, and applies arrow values. */
class ManeuverView(val options: RouteArrowOptions) {
    /** The arrow points last drawn. */
    var arrowPoints: List<Point> = emptyList()
        private set

    fun render(style: Style, value: ManeuverArrowValue) {
        initializeLayers(style)
        value.arrowPoints?.let { arrowPoints = it }
        value.visibility?.let { visibility -> ARROW_LAYER_IDS.forEach { style.getLayer(it)?.visibility(visibility) } }
    }

    /** A failed update (no upcoming maneuver) leaves the arrows as they are. */
    fun renderManeuverUpdate(style: Style, result: Expected<String, ManeuverArrowValue>) {
        result.onValue { render(style, it) }
    }

    /** The visibility of the arrow shaft layer, or null when the layers are not in the style. */
    fun getVisibility(style: Style): Visibility? = style.getLayer(ARROW_SHAFT_LAYER_ID)?.visibility

    private fun initializeLayers(style: Style) {
        if (style.styleLayerExists(ARROW_SHAFT_LAYER_ID)) return
        val above = options.aboveLayerId?.takeIf { style.styleLayerExists(it) }
        style.addLayerAbove(LineLayer(ARROW_SHAFT_CASING_LAYER_ID, ARROW_SHAFT_SOURCE_ID), above)
        style.addLayerAbove(SymbolLayer(ARROW_HEAD_CASING_LAYER_ID, ARROW_HEAD_SOURCE_ID), ARROW_SHAFT_CASING_LAYER_ID)
        style.addLayerAbove(LineLayer(ARROW_SHAFT_LAYER_ID, ARROW_SHAFT_SOURCE_ID), ARROW_HEAD_CASING_LAYER_ID)
        style.addLayerAbove(SymbolLayer(ARROW_HEAD_LAYER_ID, ARROW_HEAD_SOURCE_ID), ARROW_SHAFT_LAYER_ID)
        ARROW_LAYER_IDS.forEach { style.getLayer(it)?.visibility(Visibility.VISIBLE) }
    }

    companion object {
        const val ARROW_SHAFT_LAYER_ID = "mapbox-navigation-arrow-shaft-layer"
        const val ARROW_SHAFT_CASING_LAYER_ID = "mapbox-navigation-arrow-shaft-casing-layer"
        const val ARROW_HEAD_LAYER_ID = "mapbox-navigation-arrow-head-layer"
        const val ARROW_HEAD_CASING_LAYER_ID = "mapbox-navigation-arrow-head-casing-layer"
        private const val ARROW_SHAFT_SOURCE_ID = "mapbox-navigation-arrow-shaft-source"
        private const val ARROW_HEAD_SOURCE_ID = "mapbox-navigation-arrow-head-source"
        private val ARROW_LAYER_IDS = listOf(
            ARROW_SHAFT_CASING_LAYER_ID, ARROW_HEAD_CASING_LAYER_ID, ARROW_SHAFT_LAYER_ID, ARROW_HEAD_LAYER_ID,
        )
    }
}
