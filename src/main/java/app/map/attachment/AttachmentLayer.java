/*
 * Single hook through which an attachment's map layer is refreshed.
 */
package app.map.attachment;

public interface AttachmentLayer {
    void updateLayer();
}
