/*
 * Pairs a map LatLng with a zoom level; mock() returns a fixed target at (0.0, 0.0) with zoom 10.
 */
package app.model

import com.zalrerex.cartographer.LatLng

data class CameraTarget(val location: LatLng, val zoomLevel: Float) {
    
    companion object {
        fun mock(): CameraTarget = CameraTarget(LatLng(0.0, 0.0), 10F)
    }
}
