/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

/** The layer helpers in their static form. */
object LayerUtils {
    @JvmStatic
    fun getLayer(style: Style, layerId: String): Layer? = style.getLayer(layerId)

    @JvmStatic
    fun addLayer(style: Style, layer: Layer) = style.addLayer(layer)

    @JvmStatic
    fun addLayerBelow(style: Style, layer: Layer, below: String?) = style.addLayerBelow(layer, below)

    @JvmStatic
    fun addLayerAbove(style: Style, layer: Layer, above: String?) = style.addLayerAbove(layer, above)
}
