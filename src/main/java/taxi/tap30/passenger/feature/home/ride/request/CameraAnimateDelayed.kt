package taxi.tap30.passenger.feature.home.ride.request

import cartography.map.CameraUpdate as CameraUpdateFactory
import cartography.map.MapController2 as MapController
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay

/**
 * animates the camera to [latLng] after a short delay.
 */
private suspend fun MapController.cameraAnimateDelayed(latLng: LatLng) {
    // This delay is cancellable, so cancelling during the 300 ms pause skips the animation.
    delay(300)
    camera.animate(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
}
