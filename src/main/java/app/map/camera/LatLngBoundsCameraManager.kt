/*
 * Camera manager that ignores the screen width and height and fits the camera to the given bounds.
 */
package app.map.camera

import app.map5.MapView2 as MapView
import cartography.map.CameraUpdate
import com.zalrerex.cartographer.LatLngBounds

class LatLngBoundsCameraManager(rideMapPresenterController: MapView) : AbstractRideMapCameraManager(
    rideMapPresenterController
) {
    override fun getProperBounds(width: Int, height: Int, bounds: LatLngBounds): CameraUpdate {
        return CameraUpdate.newLatLngBounds(bounds)
    }
}
