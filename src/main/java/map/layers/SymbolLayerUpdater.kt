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

/**
 * Keeps a Mapbox symbol layer and its GeoJSON source in step with one MarkerAttachment, caching
 * the icon id and locations so unchanged values are not sent again.
 */
internal class SymbolLayerUpdater(
    val style: Style,
    private val layer: SymbolLayer,
    private val source: GeoJsonSource,
    private val miteMex: MarkerAttachment
) : AttachmentLayer {
    private var iconId: String? = null
    private var locations: List<MapLatLng> = emptyList()

    init {
        updateLayer()
    }

    override fun updateLayer() {
        // Nothing is applied until the layer exists in the style; calls made before then are
        // dropped, not queued.
        if (LayerUtils.getLayer(style, miteMex.layerId()) != null) {
            layer.visibility(toVisibility(miteMex.isVisible))
            // A hidden marker skips every later step, so its changes are applied on the first
            // update made while visible.
            if (!miteMex.isVisible) return

            layer.iconOpacity(miteMex.alpha.toDouble())
            layer.iconAnchor(miteMex.anchor.toMapBoxIconAnchor())

            // The image is registered only when the id changes; a new bitmap under an unchanged id
            // is not registered.
            if (iconId != miteMex.iconId) {
                val newIconId = miteMex.iconId
                iconId = newIconId
                // Drop any image already registered under the new id so the current bitmap is used
                if (newIconId != null) {
                    style.removeStyleImage(newIconId)
                }

                val bitmap: Bitmap = miteMex.bitmap

                if (!style.hasStyleImage(miteMex.iconId)) {
                    style.addImage(miteMex.iconId, bitmap)
                }
            }

            // A null rotation leaves the last rotation applied.
            miteMex.rotation?.let {
                layer.iconRotate(it.toDouble())
            }

            // The locations are recorded even when the feature collection is null, which leaves
            // the old features in the source.
            if (locations != miteMex.locations) {
                locations = miteMex.locations
                val newFeature: FeatureCollection? = miteMex.featureCollection()
                if (newFeature != null) {
                    source.featureCollection(newFeature)
                }
            }
        }
    }
}
