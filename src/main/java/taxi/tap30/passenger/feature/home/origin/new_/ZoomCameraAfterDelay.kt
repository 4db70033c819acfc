/*
 * Waits 300 ms, then animates the given controller's camera to the destination at zoom 17,
 * suspending the caller during the wait.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay

suspend fun OriginScreen.zoomCameraAfterDelay(
    cameraMap: MapController,
    destination: LatLng
) {
    delay(300)
    cameraMap.camera.animate(
        CameraUpdate.newLatLngZoom(
            destination,
            17.0f
        )
    )
}
