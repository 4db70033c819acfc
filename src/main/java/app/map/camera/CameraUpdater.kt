/*
 * Contract for applying a camera update, with bounds as a fallback target and an optional callback
 * that defaults to null.
 */
package app.map.camera

import cartography.map.AnimationCallback
import cartography.map.MapController as Camera
import cartography.map.CameraUpdate
import com.zalrerex.cartographer.LatLngBounds

interface CameraUpdater {
    fun updateCameraFor(camera: Camera, cameraUpdate: CameraUpdate, bounds: LatLngBounds, callback: AnimationCallback? = null)
}
