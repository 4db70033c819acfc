package taxi.tap30.passenger.feature.home.ridepreview.main.map

import cartography.map.MapController2 as MapController

/**
 * A map controller action that fades the map's overlay in or out.
 */
class AnimateMapVisibilityAction(
    private val visible: Boolean,
    private val duration: Long
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        applyOnMap.overlayView.animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(duration)
            .start()
    }
}
