/*
 * Draws multi-polygons as a fill style layer over a GeoJSON source, and mirrors alpha and
 * visibility onto a bound legacy multi-polygon overlay. setAttachmentLayer connects it to a style
 * through a fill layer updater. detachAttachment removes the layer and the source and drops that
 * updater.
 */
package app.map.attachment

import kotlin.Pair as Pair2
import app.map.overlay2.MultiPolygonOverlay
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import map.layers.FillLayerUpdater
import sollafen.maps.models.location.MapLatLng

class PolygonAttachment(val polygons: Pair2<Int, List<List<MapLatLng>>>) : Attachment, LayerAttachment {
    override val idPrefix: String
        get() = "MultiPolygon"

    override var attachmentLayer: AttachmentLayer? = null
        private set

    override var attachmentType: AttachmentType? = null

    override var alpha: Float = 1.0f
        set(value) {
            // Unlike the marker, there is no equality check, so every assignment triggers a layer
            // update and a legacy write.
            field = value
            attachmentLayer?.updateLayer()
            getLegacyPolygon()?.alpha = value
        }

    override var isVisible: Boolean = true
        set(value) {
            field = value
            attachmentLayer?.updateLayer()
            getLegacyPolygon()?.visible = value
        }


    /**
     * idPrefix is a getter with no backing field, so it is already usable when these initializers
     * call layerId() and sourceId().
     */
    override val mapLayer: FillLayer = FillLayer(layerId(), sourceId())

    override val mapSource: GeoJsonSource = GeoJsonSource.Builder(sourceId()).build()

    override var layerPosition: ZIndexed = LayerZIndex(0.0f)

    override fun attachmentId(): String {
        return super<Attachment>.attachmentId()
    }

    override fun detachAttachment(style: Style) {
        style.removeStyleLayer(layerId())
        style.removeStyleSource(sourceId())
        // Cleared so that later setter calls stop refreshing a layer that is no longer in the
        // style.
        attachmentLayer = null
    }

    override fun featureCollection(): FeatureCollection? {
        return null
    }

    override fun layerId(): String {
        return super<LayerAttachment>.layerId()
    }

    override fun sourceId(): String {
        return super<LayerAttachment>.sourceId()
    }

    override fun setAttachmentLayer(style: Style) {
        this.attachmentLayer = FillLayerUpdater(style, mapLayer, mapSource, this)
    }

    override fun updateAttachmentType(type: AttachmentType) {
        this.attachmentType = type
    }

    // The legacy multi-polygon overlay this attachment is bound to, if any.
    fun getLegacyPolygon(): MultiPolygonOverlay? {
        return (attachmentType as? AttachmentType.LegacyAttachment<*>)?.attachment as? MultiPolygonOverlay
    }
}
