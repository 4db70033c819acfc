/*
 * Holds a target position and, when called with a ready map controller, animates that controller's
 * camera to the position.
 */
package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng
import cartography.map.CameraUpdate.Companion as CameraUpdateFactory
import cartography.map.MapController2 as MapController
import app.map5.BaseMapController as MapReadyScope

/**
 * Animates the map camera to [latLng] at zoom level 17.
 */
internal class MapCameraAnimator(
    private val latLng: LatLng
) : Function2<MapReadyScope, MapController, Unit> {
    /**
     * Only the controller is read; the position comes from the constructor, so each instance
     * always moves the camera to the same point.
     */
    override fun invoke(scope: MapReadyScope, controller: MapController) {
        // Builds the camera update first and then hands it to the camera's animate call.
        CameraUpdateFactory.newLatLngZoom(latLng, 17f, 0f)
            .let { controller.camera.animate(it) }
    }
}
