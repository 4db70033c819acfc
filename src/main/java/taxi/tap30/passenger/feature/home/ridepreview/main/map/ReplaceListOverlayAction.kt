package taxi.tap30.passenger.feature.home.ridepreview.main.map

import com.zalrerex.cartographer.LatLng
import cartography.map.MapController2 as MapController
import mapoverlay.MapLocationMarker

/**
 * A map controller action to replace overlays in a list.
 *
 * @param overlay The new overlay to replace the old one. If needed.
 * @param pair The route endpoints whose tag identifies the overlay to replace.
 */
class ReplaceListOverlayAction(
    private val handler: RidePreviewMapHandler,
    private val overlay: MapLocationMarker,
    private val pair: Pair<LatLng, LatLng>
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        // The old overlay is the one tagged with this pair's route tag; it is detached before
        // removal.
        val oldOverlay = handler.overlays?.find { it.customView.tag == handler.routeTag(pair) }?.also(applyOnMap::detach)
        oldOverlay?.let { handler.overlays?.remove(it) }
        // Added and attached even without a match; a null list leaves it untracked.
        handler.overlays?.add(overlay)
        applyOnMap.attach(overlay)
    }
}
