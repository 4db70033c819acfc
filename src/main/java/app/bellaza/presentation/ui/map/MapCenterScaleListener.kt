/*
 * Holds the map centre fixed during a pinch-zoom: the centre read when scaling begins is reapplied
 * to the camera on every scale step, so the zoom changes but the view does not drift toward the
 * fingers.
 */
package app.bellaza.presentation.ui.map

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnScaleListener

class MapCenterScaleListener(private val map: MapboxMap): OnScaleListener {
    private var lastCenter: Point? = null
    override fun onScaleBegin(detector: StandardScaleGestureDetector) {
        lastCenter = map.cameraState.center
    }
    override fun onScale(detector: StandardScaleGestureDetector) {
        val options = CameraOptions.Builder()
            .center(lastCenter)
            .build()
        map.setCamera(options)
    }

    override fun onScaleEnd(detector: StandardScaleGestureDetector) {}
}
