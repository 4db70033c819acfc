/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value

/**
 * The loaded map style: its layers, sources and images, kept in memory in drawing order.
 */
class Style(val styleURI: String = "") {
    private val layers = LinkedHashMap<String, String>()
    private val sources = LinkedHashMap<String, Any>()
    private val images = HashMap<String, Bitmap>()

    /**
     * This is always true here, as is isValid. The SDK reports false until the style has finished
     * loading.
     */
    val isStyleLoaded: Boolean get() = true

    val styleLayers: List<StyleObjectInfo>
        get() = layers.map { StyleObjectInfo(it.key, it.value) }

    val styleSources: List<StyleObjectInfo>
        get() = sources.map { StyleObjectInfo(it.key, it.value.javaClass.simpleName) }

    fun isValid(): Boolean = true

    fun styleLayerExists(layerId: String): Boolean = layers.containsKey(layerId)

    fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)

    fun removeStyleLayer(layerId: String): Expected<String, None> =
        if (layers.remove(layerId) != null) Expected.value(None) else Expected.error("Layer $layerId is not in style")

    fun removeStyleSource(sourceId: String): Expected<String, None> =
        if (sources.remove(sourceId) != null) Expected.value(None) else Expected.error("Source $sourceId is not in style")

    /**
     * The value is discarded here, while the SDK applies it to the layer.
     */
    fun setStyleLayerProperty(layerId: String, property: String, value: Value): Expected<String, None> =
        if (layers.containsKey(layerId)) Expected.value(None) else Expected.error("Layer $layerId is not in style")

    fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None> {
        images[imageId] = bitmap
        return Expected.value(None)
    }

    /**
     * The sdf flag is ignored here. In the SDK it marks the image as a signed distance field that
     * can be recoloured.
     */
    fun addImage(imageId: String, bitmap: Bitmap, sdf: Boolean): Expected<String, None> = addImage(imageId, bitmap)

    fun removeStyleImage(imageId: String): Expected<String, None> =
        if (images.remove(imageId) != null) Expected.value(None) else Expected.error("Image $imageId is not in style")

    fun hasStyleImage(imageId: String): Boolean = images.containsKey(imageId)

    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    /** Used by the layer and source helpers of this stand-in. */
    internal fun putLayer(layerId: String, type: String, below: String? = null, above: String? = null) {
        if (below == null && above == null) {
            layers[layerId] = type
            return
        }
        val ordered = layers.toList().toMutableList()
        ordered.removeAll { it.first == layerId }
        val index = ordered.indexOfFirst { it.first == (below ?: above) }
        val at = when {
            index < 0 -> ordered.size
            below != null -> index
            else -> index + 1
        }
        ordered.add(at, layerId to type)
        layers.clear()
        ordered.forEach { layers[it.first] = it.second }
    }

    internal fun putSource(sourceId: String, source: Any) {
        sources[sourceId] = source
    }

    internal fun source(sourceId: String): Any? = sources[sourceId]

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
        const val LIGHT = "mapbox://styles/mapbox/light-v10"
        const val DARK = "mapbox://styles/mapbox/dark-v10"
    }
}
