package app.map.attachment

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

/**
 * An attachment drawn as one style layer over one source. Layer and source ids are built from the
 * prefix and the attachment id: prefix "route" and id "123" give "route-layer-id-123" and
 * "route-source-id-123".
 */
interface LayerAttachment : Attachment {
    val idPrefix: String

    val attachmentLayer: AttachmentLayer?

    var layerPosition: ZIndexed

    val mapLayer: Layer

    val mapSource: Source

    override fun attachmentId(): String = hashCode().toString()

    fun detachAttachment(style: Style)

    fun featureCollection(): FeatureCollection?

    fun layerId(): String = "$idPrefix-layer-id-${attachmentId()}"

    fun sourceId(): String = "$idPrefix-source-id-${attachmentId()}"

    fun setAttachmentLayer(style: Style)
}
