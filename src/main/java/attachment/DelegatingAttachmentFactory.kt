/*
 * Wraps a view overlay in a MarkerOverlayItem and returns it; detach acts only when the overlay's
 * delegate is a MarkerOverlayItem, and otherwise does nothing.
 */
package attachment

import app.camera.MapboxMapDelegate
import app.camera.MarkerOverlayItem
import app.map.overlay2.ViewOverlay
import app.map.overlay2.ViewMarkerOverlay
import cartography.map.LayerLifecycle

class DelegatingAttachmentFactory :
    LayerLifecycle<MapboxMapDelegate, ViewOverlay, ViewMarkerOverlay> {

    override fun attach(attachment: ViewOverlay, mapViewHandler: MapboxMapDelegate): ViewMarkerOverlay {
        val overlay = MarkerOverlayItem(attachment, mapViewHandler)
        // The item is attached before it is returned, so callers get a live item.
        overlay.attach()

        return overlay
    }

    override fun detach(attachment: ViewOverlay, mapViewHandler: MapboxMapDelegate) {
        (attachment.delegate as? MarkerOverlayItem)?.detach()
    }
}
