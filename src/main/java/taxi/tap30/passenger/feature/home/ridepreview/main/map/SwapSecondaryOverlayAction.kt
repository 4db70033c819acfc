package taxi.tap30.passenger.feature.home.ridepreview.main.map

import cartography.map.MapController2 as MapController
import mapoverlay.MapLocationMarker

/**
 * A map controller action to swap secondary overlays.
 *
 * @param overlay The overlay used to replace the secondary one.
 */
class SwapSecondaryOverlayAction(
    private val handler: RidePreviewMapHandler,
    private val overlay: MapLocationMarker
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        // Detaches the previous secondary first; with none set, the new overlay is attached and
        // recorded.
        handler.secondaryOverlay?.let(applyOnMap::detach)
        handler.secondaryOverlay = overlay
        applyOnMap.attach(overlay)
    }
}
