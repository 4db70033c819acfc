package taxi.tap30.passenger.feature.home.ridepreview.main.map

import cartography.map.MapController2 as MapController
import mapoverlay.MapLocationMarker

/**
 * A map controller action to swap primary overlays.
 *
 * @param overlay The overlay used to replace the primary one.
 */
class SwapOverlayAction(
    private val handler: RidePreviewMapHandler,
    private val overlay: MapLocationMarker
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        // Detaches the previous primary first; with none set, the new overlay is simply attached
        // and recorded.
        handler.primaryOverlay?.let(applyOnMap::detach)
        handler.primaryOverlay = overlay
        applyOnMap.attach(overlay)
    }
}
