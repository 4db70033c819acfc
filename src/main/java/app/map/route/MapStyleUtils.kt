package app.map.route

import android.graphics.Bitmap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.SourceUtils

/**
 * Wrapper around the [Style.addImage] function which ensures the image is added only once.
 * @param style The [Style] object to add the image to.
 * @param imageId The ID of the image to add.
 * @param bitmap The [Bitmap] to add to the style.
 */
fun addImageIfAbsent(style: Style, imageId: String, bitmap: Bitmap) {
    // An existing image with this id is kept and the new bitmap is ignored.
    if (style.hasStyleImage(imageId)) return
    style.addImage(imageId, bitmap)
}

/**
 * Wrapper around the [LayerUtils.addLayer] and [LayerUtils.addLayerBelow] functions which ensures
 * a layer is added only once. It also makes sure route layers are added below the current location
 * indicator layer.
 * @param style The [Style] object to add the layer to.
 * @param layer The [Layer] to add to the style.
 */
fun addLayerIfAbsent(style: Style, layer: Layer) {
    // Matching is by layerId only, so a later layer with the same id but other properties is
    // ignored.
    if (style.styleLayerExists(layer.layerId)) return

    with(style) {
        // Putting route layers below the location indicator keeps the indicator drawn over the
        // route. If the indicator is not there yet, the layer goes on top and stays there.
        val belowId = styleLayers.find { it.id == "mapbox-location-indicator-layer" }
        if (belowId != null) {
            LayerUtils.addLayerBelow(this, layer, "mapbox-location-indicator-layer")
        } else {
            LayerUtils.addLayer(this, layer)
        }
    }
}

/**
 * Wrapper around the [SourceUtils.addSource] function which ensures a source is added only once.
 * @param style The [Style] object to add the source to.
 * @param source The [Source] to add to the style.
 */
fun addSourceIfAbsent(style: Style, source: Source) {
    // Matching is by sourceId only. The existing source is kept unchanged.
    if (style.styleSourceExists(source.sourceId)) return
    SourceUtils.addSource(style, source)
}
