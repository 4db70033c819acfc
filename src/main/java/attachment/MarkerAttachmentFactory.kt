/*
 * Turns a bitmap marker overlay into a Mapbox symbol layer over a GeoJSON source of its markers.
 * It hands both, plus the icon image, to the map delegate and returns the marker handle the
 * delegate gives back. Layer, source and icon ids come from the overlay's hashCode in the
 * companion, so detach can rebuild the same ids without stored state. The hashCode must stay the
 * same between attach and detach.
 */
package attachment

import app.camera.MapboxMapDelegate
import app.camera.LayerParams
import app.camera.SymbolMarker
import app.camera.setup
import app.camera.toFeatureCollection
import app.camera.toVisibility
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.IconMarkerOverlay
import cartography.map.LayerLifecycle
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class MarkerAttachmentFactory :
    LayerLifecycle<MapboxMapDelegate, BitmapMarkerOverlay, IconMarkerOverlay> {

    override fun attach(
        attachment: BitmapMarkerOverlay,
        mapViewHandler: MapboxMapDelegate
    ): IconMarkerOverlay {
        val layerId = attachment.layerId()
        val sourceId = attachment.sourceId()

        // add layer
        SymbolLayer(layerId, sourceId).apply {
            iconImage(attachment.iconId())
            visibility(attachment.visible.toVisibility())
            // Icons that collide are hidden rather than drawn over each other.
            iconAllowOverlap(false)
            // Rotation is set only when given; null leaves the layer default.
            attachment.rotation?.let { rot ->
                iconRotate(rot.toFloat().toDouble())
            }
            setup(
                LayerParams(
                    alpha = attachment.alpha,
                    anchor = attachment.anchor
                )
            )
        }.let { layer ->

            val markers = attachment.markers.toFeatureCollection()

            // add source with markers to map
           val source = GeoJsonSource.Builder(sourceId)
               .featureCollection(markers)
               .build()

            // A null zIndex falls back to 0. The image pair registers the icon under the same id
            // that the layer's iconImage refers to.
            mapViewHandler.addSourceLayer(
                source = source,
                layer = layer,
                z = attachment.zIndex ?: 0F,
                image = attachment.iconId() to attachment.icon
            )

            return mapViewHandler.addMarker(attachment, SymbolMarker(
                marker = attachment,
                style = mapViewHandler.style,
                layer = layer,
                source = source,
                iconId = attachment.iconId(),
                features = markers
            ))
        }
    }

    override fun detach(attachment: BitmapMarkerOverlay, mapViewHandler: MapboxMapDelegate) {
        // removeImageOnDetach decides whether the icon image is removed as well, so an icon shared
        // through a common imageId can be kept.
        mapViewHandler.removeSourceLayer(
            sourceId = attachment.sourceId(),
            layerId = attachment.layerId(),
            imageId = attachment.iconId(),
            shouldRemoveImage = attachment.removeImageOnDetach
        )
        mapViewHandler.removeMarker(attachment)
    }
    
    companion object MarkerIds {
        fun hashString(attachment: BitmapMarkerOverlay): String {
            return attachment.hashCode().toString()

        }

        /**
         * A set imageId is used as is; otherwise the id is per overlay, e.g. hashCode 42 gives
         * marker-icon-id-42.
         */
        fun BitmapMarkerOverlay.iconId() = imageId ?: "marker-icon-id-${hashString(this)}"

        fun BitmapMarkerOverlay.layerId() = "marker-layer-id-${hashString(this)}"

        fun BitmapMarkerOverlay.sourceId() = "marker-source-id-${hashString(this)}"
    }
}
