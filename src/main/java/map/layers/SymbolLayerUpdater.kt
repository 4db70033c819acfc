/*
 * Keeps a Mapbox symbol layer, its style image and its GeoJSON source in step with a marker
 * attachment, once at construction and again on each updateLayer call. Nothing happens unless the
 * style holds a layer under the attachment's layer id, and a hidden marker only gets its
 * visibility set. The last icon id and location list are cached, so the bitmap is registered and
 * the features are re-sent only when those values change.
 */
package map.layers

import android.graphics.Bitmap
import app.map.api.toMapBoxIconAnchor
import app.map.api.toVisibility
import app.map.attachment.AttachmentLayer
import app.map.attachment.MarkerAttachment
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import sollafen.maps.models.location.MapLatLng

internal class SymbolLayerUpdater(
    val style: Style,
    private val layer: SymbolLayer,
    private val source: GeoJsonSource,
    private val attachment: MarkerAttachment
) : AttachmentLayer {
    private var iconId: String? = null
    private var locations: List<MapLatLng> = emptyList()

    init {
        updateLayer()
    }

    override fun updateLayer() {
        if (LayerUtils.getLayer(style, attachment.layerId()) != null) {
            layer.visibility(toVisibility(attachment.isVisible))
            if (!attachment.isVisible) return

            layer.iconOpacity(attachment.alpha.toDouble())
            layer.iconAnchor(attachment.anchor.toMapBoxIconAnchor())

            if (iconId != attachment.iconId) {
                val newIconId = attachment.iconId
                iconId = newIconId
                // Drop any image already registered under the new id so the current bitmap is used
                if (newIconId != null) {
                    style.removeStyleImage(newIconId)
                }

                val bitmap: Bitmap = attachment.bitmap

                // Right after the removal above, this check is normally false, so the current
                // bitmap is registered under the new id.
                if (!style.hasStyleImage(attachment.iconId)) {
                    style.addImage(attachment.iconId, bitmap)
                }
            }

            // A null rotation is skipped, so the layer keeps whatever rotation it was last given.
            attachment.rotation?.let {
                layer.iconRotate(it.toDouble())
            }

            // Locations are recorded before the feature collection is built. If
            // featureCollection() returns null, the source keeps its old features, and no retry
            // happens until the locations differ again.
            if (locations != attachment.locations) {
                locations = attachment.locations
                val newFeature: FeatureCollection? = attachment.featureCollection()
                if (newFeature != null) {
                    source.featureCollection(newFeature)
                }
            }
        }
    }
}
