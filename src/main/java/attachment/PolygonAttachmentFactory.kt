/*
 * Draws a polygon overlay's nodes as one Mapbox fill layer over a GeoJSON source that holds a
 * single polygon feature. It registers both with the map delegate at the overlay's z index and
 * returns what addPolygon gives back. Detach rebuilds the same hashCode-based ids to remove the
 * layer and source.
 */
package attachment

import app.camera.MapboxMapDelegate
import app.camera.toPolygonFeatureCollection
import app.map.line.PolygonMapOverlay
import app.map.overlay2.PolygonOverlay2
import app.map.overlay2.ShapeOverlay
import cartography.map.LayerLifecycle
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class PolygonAttachmentFactory :
    LayerLifecycle<MapboxMapDelegate, PolygonOverlay2, ShapeOverlay> {

    override fun attach(attachment: PolygonOverlay2, mapViewHandler: MapboxMapDelegate): ShapeOverlay {
        val layerId = attachment.layerId()
        val sourceId = attachment.sourceId()

        // add layer
        FillLayer(layerId, sourceId).apply {
            // Only the fill colour is set. With a null fillColor, the colour keeps the Mapbox
            // default, as do opacity and visibility.
            attachment.fillColor?.let { fillColor -> fillColor(fillColor) }
        }.let { layer ->

            val polygon = attachment.nodes.toPolygonFeatureCollection()

            // add source with the polygon to map
            val source = GeoJsonSource.Builder(sourceId)
                .featureCollection(FeatureCollection.fromFeature(Feature.fromGeometry(polygon)))
                .build()

            // A null zIndex falls back to 0, and a fill needs no image.
            mapViewHandler.addSourceLayer(
                source = source,
                layer = layer,
                z = attachment.zIndex ?: 0F,
                image = null
            )

            return mapViewHandler.addPolygon(attachment, PolygonMapOverlay(
                marker = attachment,
                style = mapViewHandler.style,
                layer = layer,
                source = source,
                features = polygon
            ))
        }
    }

    override fun detach(attachment: PolygonOverlay2, mapViewHandler: MapboxMapDelegate) {
        // The null image id matches the null image passed in attach.
        mapViewHandler.removeSourceLayer(attachment.sourceId(), attachment.layerId(), null)
        mapViewHandler.removePolygon(attachment)
    }

    companion object PolygonIds {
        fun hashString(attachment: PolygonOverlay2): String {
            return attachment.hashCode().toString()

        }

        /**
         * For example, hashCode 7 gives polygon-layer-id-7.
         */
        fun PolygonOverlay2.layerId() = "polygon-layer-id-${hashString(this)}"

        fun PolygonOverlay2.sourceId() = "polygon-source-id-${hashString(this)}"
    }
}
