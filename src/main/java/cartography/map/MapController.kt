/*
 * Camera control for a map: zoom limits, reading the position, and applying a CameraUpdate at once
 * or animated, with optional duration and callback.
 */
package cartography.map

import com.zalrerex.cartographer.CameraPosition

interface MapController {
    fun getMinZoomLevel(): Float
    fun getMaxZoomLevel(): Float
    fun resetMinMaxZoomPreference()

    fun getCameraPosition(): CameraPosition
    fun move(cameraUpdate: CameraUpdate, callback: AnimationCallback? = null)
    fun animate(cameraUpdate: CameraUpdate, duration: Int? = null, callback: AnimationCallback? = null, animated: Boolean = true)

    fun setMinZoomPreference(zoom: Float)
    fun setMaxZoomPreference(zoom: Float)
}
