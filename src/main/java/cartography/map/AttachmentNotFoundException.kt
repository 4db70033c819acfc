/*
 * Reports a missing handler for an overlay and map controller pair, naming both in its message.
 */
package cartography.map

import app.map.overlay2.DelegatingOverlay
import cartography.map.MapController2 as MapViewHandler

class AttachmentNotFoundException(
    attachment: DelegatingOverlay<*>,
    mapViewHandler: MapViewHandler,
) : Exception("Did not find any map implementation for $attachment and $mapViewHandler")
