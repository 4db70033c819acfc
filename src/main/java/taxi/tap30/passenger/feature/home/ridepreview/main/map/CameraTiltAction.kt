/*
 * When applied to a map controller, animates the camera tilt to 40 with duration 1600, skipping
 * the animation whenever the handler's shouldTilt is false at call time.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import cartography.map.CameraUpdate as CameraUpdateFactory
import cartography.map.MapController2 as MapController

/**
 * A map controller action to tilt the camera.
 */
class CameraTiltAction(private val handler: RidePreviewMapHandler) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        if (!handler.shouldTilt) return
        applyOnMap.camera.animate(CameraUpdateFactory.newTilt(40f), 1600)
    }
}
