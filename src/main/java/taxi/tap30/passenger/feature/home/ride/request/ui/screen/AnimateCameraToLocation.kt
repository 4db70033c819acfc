package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController

internal class AnimateCameraToLocation(
    private val mapState: MapController,
    private val latLng: LatLng
) {
    suspend fun execute() {
        // Waits 300 ms first; cancelling the coroutine during the wait skips the animation.
        delay(300)
        mapState.camera.animate(CameraUpdate.newLatLngZoom(latLng, 17f))
    }
}
