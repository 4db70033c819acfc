/*
 * Moves the camera with an animation of the given duration. If animating throws, it falls back to
 * an immediate move that fits the raw bounds. If that also throws, the error is printed and
 * swallowed. The companion object holds shared quick (500) and slow (2000) instances.
 */
package app.map.camera

import cartography.map.AnimationCallback
import cartography.map.MapController as Camera
import cartography.map.CameraUpdate
import com.zalrerex.cartographer.LatLngBounds

class AnimatedCameraUpdater(val duration: Int) : CameraUpdater {
    override fun updateCameraFor(
        camera: Camera,
        cameraUpdate: CameraUpdate,
        bounds: LatLngBounds,
        callback: AnimationCallback?
    ) {
        try {
            camera.animate(cameraUpdate, duration, callback)
        } catch (e: Exception) {
            try {
                camera.move(CameraUpdate.newLatLngBounds(bounds), callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        val quick = AnimatedCameraUpdater(500)
        val slow = AnimatedCameraUpdater(2000)
    }
}
