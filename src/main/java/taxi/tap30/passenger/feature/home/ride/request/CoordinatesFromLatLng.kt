package taxi.tap30.passenger.feature.home.ride.request

import cartographer.CameraUpdateFactory
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * converts [latLng] to a screen point and back to coordinates, then animates the camera there.
 */
private suspend fun coordinatesFromLatLng(screen: RideRequestScreen, latLng: LatLng) {
    val mapState = screen.mapState
    // The camera target is whatever coordinates the screen point of latLng maps back to, not
    // latLng itself.
    val safeCoordinates = mapState.screenLocationToCoordinates(screen.mapState.coordinatesToScreen(latLng))
    screen.mapState.applyOnMap {
        // The pin is hidden before animating, the same as in ApplyOnMapCameraMove.
        screen.isOriginPinVisible.value = false
        camera.animate(CameraUpdateFactory.newLatLngZoom(safeCoordinates.toLatLng(), 17f, 0f), 500, screen.mapCallback)
    }
}
