/*
 * Moves the camera at once without animation. If that move throws, it moves again to fit the raw
 * bounds. A second failure is only printed and never reaches the caller.
 */
package app.map.camera

import cartography.map.AnimationCallback
import cartography.map.MapController as Camera
import cartography.map.CameraUpdate
import com.zalrerex.cartographer.LatLngBounds

object InstantCameraUpdater : CameraUpdater {
    override fun updateCameraFor(
        camera: Camera,
        cameraUpdate: CameraUpdate,
        bounds: LatLngBounds,
        callback: AnimationCallback?
    ) {
        try {
            camera.move(cameraUpdate, callback)
        } catch (e: Exception) {
            try {
                camera.move(CameraUpdate.newLatLngBounds(bounds), callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
