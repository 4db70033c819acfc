/*
 * Draws a multi-polygon overlay as one Mapbox fill layer over a GeoJSON source and registers both
 * with the map delegate. It then returns the overlay that addMultiPolygon gives back. The polygons
 * pair supplies the fill colour from its first element and the geometry from its second. Ids
 * derive from the overlay's hashCode, so detach recomputes them to remove the same layer and
 * source.
 */
package attachment

import app.camera.MapboxMapDelegate
import app.camera.toMultiPolygonFeatureCollection
import app.map.line.MultiPolygonMapOverlay
import app.map.overlay2.MultiPolygonOverlay
import app.map.overlay2.PolygonOverlay
import cartography.map.LayerLifecycle
import cartography.map.color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class MultiPolygonAttachmentFactory :
    LayerLifecycle<MapboxMapDelegate, MultiPolygonOverlay, PolygonOverlay> {

    override fun attach(attachment: MultiPolygonOverlay, mapViewHandler: MapboxMapDelegate): PolygonOverlay {
        val layerId = attachment.layerId()
        val sourceId = attachment.sourceId()

        // add layer
        FillLayer(layerId, sourceId).apply {
            fillColor(attachment.polygons.first.color)
            fillOpacity(attachment.alpha.toDouble())
            // A hidden overlay still gets its layer and source added, only with visibility NONE.
            visibility(if (attachment.visible) Visibility.VISIBLE else Visibility.NONE)
        }.let { layer ->

            val multiPolygon = attachment.polygons.second.toMultiPolygonFeatureCollection()

            // add source with the multi polygon to map
            val source = GeoJsonSource.Builder(sourceId)
                .featureCollection(FeatureCollection.fromFeature(Feature.fromGeometry(multiPolygon)))
                .build()

            // All parts sit in a single feature, so every polygon shares one colour and opacity.
            // No image is registered for a fill.
            mapViewHandler.addSourceLayer(
                source = source,
                layer = layer,
                z = attachment.zIndex ?: 0F,
                image = null
            )

            return mapViewHandler.addMultiPolygon(attachment, MultiPolygonMapOverlay(
                marker = attachment,
                style = mapViewHandler.style,
                layer = layer,
                source = source,
                feature = multiPolygon
            ))
        }
    }

    override fun detach(attachment: MultiPolygonOverlay, mapViewHandler: MapboxMapDelegate) {
        // Passes null for the image because attach registered none.
        mapViewHandler.removeSourceLayer(attachment.sourceId(), attachment.layerId(), null)
        mapViewHandler.removeMultiPolygon(attachment)
    }

    companion object MultiPolygonIds {
        fun hashString(attachment: MultiPolygonOverlay): String {
            return attachment.hashCode().toString()

        }

        /**
         * For example, hashCode 42 gives multi-polygon-layer-id-42 and multi-polygon-source-id-42.
         */
        fun MultiPolygonOverlay.layerId() = "multi-polygon-layer-id-${hashString(this)}"

        fun MultiPolygonOverlay.sourceId() = "multi-polygon-source-id-${hashString(this)}"
    }
}
