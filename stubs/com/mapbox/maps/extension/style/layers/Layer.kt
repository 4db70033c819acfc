/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/**
 * A style layer: its id, source and the properties set on it, which are kept in memory.
 */
abstract class Layer(val layerId: String, val sourceId: String) {
    internal val properties = LinkedHashMap<String, Any?>()

    internal var style: Style? = null

    abstract fun getType(): String

    val visibility: Visibility?
        get() = properties["visibility"] as? Visibility

    open fun visibility(visibility: Visibility): Layer = apply { properties["visibility"] = visibility }

    fun minZoom(minZoom: Double): Layer = apply { properties["minzoom"] = minZoom }

    fun maxZoom(maxZoom: Double): Layer = apply { properties["maxzoom"] = maxZoom }
}

class LayerPosition(val above: String?, val below: String?, val index: Int?)
