/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
@file:JvmName("LayerExt")

package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

private val addedLayers = java.util.WeakHashMap<Style, MutableMap<String, Layer>>()

private fun Style.layerMap(): MutableMap<String, Layer> = addedLayers.getOrPut(this) { LinkedHashMap() }

fun Style.getLayer(layerId: String): Layer? = if (styleLayerExists(layerId)) layerMap()[layerId] else null

fun Style.addLayer(layer: Layer) = addLayerAt(layer, null, null)

fun Style.addLayerBelow(layer: Layer, below: String?) = addLayerAt(layer, below, null)

fun Style.addLayerAbove(layer: Layer, above: String?) = addLayerAt(layer, null, above)

fun Style.addPersistentLayer(layer: Layer, position: LayerPosition? = null) =
    addLayerAt(layer, position?.below, position?.above)

private fun Style.addLayerAt(layer: Layer, below: String?, above: String?) {
    layer.style = this
    layerMap()[layer.layerId] = layer
    putLayer(layer.layerId, layer.getType(), below, above)
}
