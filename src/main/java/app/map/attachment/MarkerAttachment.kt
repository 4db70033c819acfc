/*
 * Draws a bitmap at one or more map points as a symbol style layer fed by a GeoJSON source, and
 * mirrors each visual change onto a bound legacy bitmap marker overlay. Construction builds the
 * layer, the source and the icon id. setAttachmentLayer must be called with a style before
 * property changes reach the map, and detachAttachment removes everything and drops that link.
 * Each property setter ignores an unchanged value, then stores it, asks the layer updater to
 * refresh, and pushes the value to the legacy overlay.
 */
package app.map.attachment

import android.graphics.Bitmap
import app.map.api.toCartographerLatLng
import app.map.api.toFeatureCollection
import app.map.api.toLegacyAnchor
import app.map.api.toMapBoxIconAnchor
import app.map.overlay2.BitmapMarkerOverlay
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import map.layers.SymbolLayerUpdater
import sollafen.maps.models.location.MapLatLng

class MarkerAttachment(val bitmap: Bitmap) : MarkerAttachment2, LayerAttachment {
    override val iconId: String

    override val idPrefix: String = "Marker"

    /**
     * Null until setAttachmentLayer runs, and null again after detachAttachment; while it is null,
     * the setters only store their values.
     */
    override var attachmentLayer: AttachmentLayer? = null
        private set

    override var attachmentType: AttachmentType? = null

    override var rotation: Float? = null
        set(value) {
            if (field == value) return
            field = value
            attachmentLayer?.updateLayer()
            getLegacyMarker()?.rotation = value
        }

    override var alpha: Float = 1.0f
        set(value) {
            if (field == value) return
            field = value
            attachmentLayer?.updateLayer()
            getLegacyMarker()?.alpha = value
        }

    override var isVisible: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            attachmentLayer?.updateLayer()
            getLegacyMarker()?.visible = value
        }

    override var locations: List<MapLatLng> = emptyList()
        set(value) {
            if (field == value) return
            field = value
            // Rebuilt before updateLayer, so featureCollection() already returns the new points
            // when the layer refreshes.
            featureCollection = value.toFeatureCollection()
            attachmentLayer?.updateLayer()
            getLegacyMarker()?.markers = value.map { it.toCartographerLatLng() }

        }

    override var anchor: MarkerAttachment2.IconAnchor2 = MarkerAttachment2.IconAnchor2.Center
        set(value) {
            if (field == value) return
            field = value
            attachmentLayer?.updateLayer()
            getLegacyMarker()?.anchor = value.toLegacyAnchor()
        }

    override val mapLayer: SymbolLayer
    override val mapSource: GeoJsonSource

    override var layerPosition: ZIndexed = LayerZIndex(0.0f)

    private var featureCollection: FeatureCollection? = null

    init {
        // Includes the bitmap's generationId, so a different bitmap, or the same one after its
        // pixels change, gets a distinct icon id.
        iconId = "${idPrefix}-image-id-${bitmap.generationId}-${attachmentId()}"

        mapLayer = SymbolLayer(layerId(), sourceId()).apply {
            iconAllowOverlap(true)
            // Reads anchor while it still holds its default Center; later anchor values are not
            // applied here.
            iconAnchor(anchor.toMapBoxIconAnchor())
            iconImage(iconId)
        }

        mapSource = GeoJsonSource.Builder(sourceId()).build()
    }

    /**
     * Both interfaces supply a default, so Kotlin requires an explicit choice; this one takes
     * MarkerAttachment2's.
     */
    override fun attachmentId(): String {
        return super<MarkerAttachment2>.attachmentId()
    }

    override fun detachAttachment(style: Style) {
        // Removes the layer before the source it refers to by sourceId, and removes the icon image
        // last.
        style.removeStyleLayer(layerId())
        style.removeStyleSource(sourceId())
        style.removeStyleImage(iconId)
        attachmentLayer = null
    }

    override fun featureCollection(): FeatureCollection? {
        return featureCollection
    }

    override fun layerId(): String {
        return super<LayerAttachment>.layerId()
    }

    override fun sourceId(): String {
        return super<LayerAttachment>.sourceId()
    }

    override fun setAttachmentLayer(style: Style) {
        this.attachmentLayer = SymbolLayerUpdater(style, mapLayer, mapSource, this)
    }

    override fun updateAttachmentType(type: AttachmentType) {
        this.attachmentType = type
    }

    // The legacy bitmap marker overlay this attachment is bound to, if any.
    fun getLegacyMarker(): BitmapMarkerOverlay? {
        return (attachmentType as? AttachmentType.LegacyAttachment<*>)?.attachment as? BitmapMarkerOverlay
    }

    companion object {
        fun create(
                bitmap: Bitmap,
                location: MapLatLng,
                zIndex: Float = 0f,
                anchor: MarkerAttachment2.IconAnchor2 = MarkerAttachment2.IconAnchor2.Center
        ): MarkerAttachment {
            // attachmentLayer is still null here, so these setters only store values and build the
            // feature collection; an anchor of Center is skipped as unchanged.
            return MarkerAttachment(bitmap).apply {
                locations = listOf(location)
                layerPosition = LayerZIndex(zIndex)
                this.anchor = anchor
            }
        }

        fun create(
                bitmap: Bitmap,
                locations: List<MapLatLng>,
                zIndex: Float = 0f,
                anchor: MarkerAttachment2.IconAnchor2 = MarkerAttachment2.IconAnchor2.Center
        ): MarkerAttachment {
            return MarkerAttachment(bitmap).apply {
                this.locations = locations
                layerPosition = LayerZIndex(zIndex)
                this.anchor = anchor
            }
        }
    }
}
