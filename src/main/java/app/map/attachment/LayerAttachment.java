/*
 * Attachment drawn as a Mapbox style layer backed by a source and a feature collection. Its layer
 * and source ids are built from a prefix and the shared attachment id, so the pair belonging to
 * one attachment always share a suffix. setAttachmentLayer and detachAttachment each receive the
 * Style they act on, and getLayerPosition supplies the z order through ZIndexed.
 */
package app.map.attachment;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.sources.Source;

public interface LayerAttachment extends Attachment {

    public final class LayerAttachmentDefaults {
        public static String attachmentId(LayerAttachment layerAttachment) {
            return Attachment.AttachmentDefaults.attachmentId(layerAttachment);
        }

        public static String layerId(LayerAttachment layerAttachment) {
            // For prefix "route" and attachment id "42" this gives "route-layer-id-42". The source
            // id becomes "route-source-id-42", so the layer and source of one attachment never
            // collide.
            return layerAttachment.getIdPrefix() + "-layer-id-" + layerAttachment.attachmentId();
        }

        /**
         * This uses the same prefix and suffix as layerId and differs only in the middle part.
         */
        public static String sourceId(LayerAttachment layerAttachment) {
            return layerAttachment.getIdPrefix() + "-source-id-" + layerAttachment.attachmentId();
        }
    }

    @Override
    String attachmentId();

    void detachAttachment(Style style);

    FeatureCollection featureCollection();

    @Override
    float getAlpha();

    AttachmentLayer getAttachmentLayer();

    @Override
    AttachmentType getAttachmentType();

    String getIdPrefix();

    /**
     * Any ZIndexed can be passed here, because only its float z index is required.
     */
    ZIndexed getLayerPosition();

    Layer getMapLayer();

    Source getMapSource();

    @Override
    boolean isVisible();

    String layerId();

    @Override
    void setAlpha(float alpha);

    void setAttachmentLayer(Style style);

    void setLayerPosition(ZIndexed zIndexed);

    @Override
    void setVisible(boolean visible);

    String sourceId();

    @Override
    void updateAttachmentType(AttachmentType attachmentType);
}
