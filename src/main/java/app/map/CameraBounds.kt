/*
 * Turns lat/lng bounds into Mapbox camera options and builds edge insets from integer sides.
 */
package app.map

import app.map2.MapLatLngBounds
import app.navigation5.toPoint
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.delegates.MapCameraManagerDelegate

fun MapView.cameraLocationForBounds(
    bound: MapLatLngBounds,
    insets: EdgeInsets?
): CameraOptions.Builder {
    val coordBounds = CoordinateBounds(
        bound.southwest.toPoint(),
        bound.northeast.toPoint()
    )

    // With insets, the inset-aware overload fits the bounds; without them, the plain overload is
    // used. The result is returned as a builder so callers can add further options.
    val camera = insets?.let {
        getMapboxMap().cameraForCoordinateBounds(coordBounds, it)
    } ?: getMapboxMap().cameraForCoordinateBounds(coordBounds)
    return camera.toBuilder()
}

/**
 * Arguments follow EdgeInsets' own top, left, bottom, right order and are converted to Double.
 */
fun createEdgeInsets(
    top: Int, left: Int, bottom: Int, right: Int
) = EdgeInsets(top.toDouble(), left.toDouble(), bottom.toDouble(), right.toDouble())
