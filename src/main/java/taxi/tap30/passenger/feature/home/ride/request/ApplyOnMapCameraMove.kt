/*
 * Function object that, given a map controller, hides the screen's origin pin and then animates
 * the camera to the stored coordinates.
 */
package taxi.tap30.passenger.feature.home.ride.request

import cartography.map.CameraUpdate as CameraUpdateFactory
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * moves map camera to given [coordinates]
 */
class ApplyOnMapCameraMove(private val screen: RideRequestScreen, private val coordinates: Coordinates) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        screen.isOriginPinVisible.value = false
        // Zoom is fixed at 17, and the animation is given screen.mapCallback as its callback.
        applyOnMap.camera.animate(CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), 17f), callback = screen.mapCallback)
    }
}
