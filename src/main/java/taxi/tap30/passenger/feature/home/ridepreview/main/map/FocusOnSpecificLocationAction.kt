package taxi.tap30.passenger.feature.home.ridepreview.main.map

import com.zalrerex.cartographer.LatLng
import cartography.map.CameraUpdate as CameraUpdateFactory
import cartography.map.MapController2 as MapController

/**
 * A map controller action that moves the camera onto one marker's location.
 */
class FocusOnSpecificLocationAction(
    private val position: LatLng,
    private val markerType: MarkerType
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        applyOnMap.camera.animate(CameraUpdateFactory.newLatLng(position))
    }
}
