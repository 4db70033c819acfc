/*
 * Shows a tapped location without reverse geocoding; the camera-moving flag is set first, so taps
 * that arrive during the move are ignored.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng

class LatLngTapHandler(private val screen: RideRequestScreen) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        if (!screen.isCameraMoving()) {
            screen.setCameraMoving(camera = true)
            screen.showMyLocation(latLng = latLng, reverseGeocode = false)
        }
    }
}
