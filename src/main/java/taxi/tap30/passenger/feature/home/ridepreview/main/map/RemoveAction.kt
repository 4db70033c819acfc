package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.view.View
import cartography.map.MapController2 as MapController

/**
 * A map controller action that removes the marker tagged with the type from the overlay.
 */
class RemoveAction(private val markerType: DestinationNavigationType) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        applyOnMap.overlayView.findViewWithTag<View>(markerType)?.let { applyOnMap.customViewAttachmentHandler.removeView(it) }
    }
}
