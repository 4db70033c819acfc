/*
 * Applies a polygon attachment's visibility, opacity, color and rings to a Mapbox fill layer and
 * its GeoJSON source, once at construction and again on each updateLayer call. Nothing happens
 * unless the style already holds a layer under the attachment's layer id, and a hidden attachment
 * only gets its visibility set.
 */
package map.layers

import app.map.api.toPoint
import app.map.api.toVisibility
import app.map.attachment.AttachmentLayer
import app.map.attachment.PolygonAttachment
import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import sollafen.maps.models.location.MapLatLng

internal class FillLayerUpdater(
    val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    private val attachment: PolygonAttachment
) : AttachmentLayer {
    private var polygons: List<List<MapLatLng>> = emptyList()

    init {
        updateLayer()
    }

    override fun updateLayer() {
        if (LayerUtils.getLayer(style, attachment.layerId()) != null) {
            layer.visibility(toVisibility(attachment.isVisible))
            if (!attachment.isVisible) return

            val color = attachment.polygons.first
            val polygons = attachment.polygons.second

            layer.fillOpacity(attachment.alpha.toDouble())
            layer.fillColor(color)

            // The last rings are cached so the source geometry is rebuilt only when they change;
            // each inner list becomes one ring of a single Polygon. While hidden the cache is left
            // alone, so changes made then still apply once the attachment is visible again.
            if (this.polygons != polygons) {
                this.polygons = polygons
                val polygon = Polygon.fromLngLats(polygons.map { it.map { point -> point.toPoint() } })
                source.geometry(polygon)
            }
        }
    }
}
