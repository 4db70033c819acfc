package riderequest.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cartography.map.CameraUpdate
import com.zalrerex.cartographer.LatLng
import app.map5.MapStateManagerViewModel

/**
 * Composable that manages initial map centering behavior.
 *
 * When the zoom changes and both zoom and location are known, the map camera is animated
 * to that location and zoom. Whenever the initial location changes, [animateMapToLocation]
 * is called with it, followed by [onMovedToInitialLocation].
 */
@Composable
fun HandleInitialLocation(
    mapStateManager: MapStateManagerViewModel,
    initialCenterLocation: LatLng?,
    initialZoom: Float?,
    animateMapToLocation: (LatLng) -> Unit,
    onMovedToInitialLocation: () -> Unit,
) {
    // Animate the camera to the initial location with the given zoom
    LaunchedEffect(initialZoom) {
        // Keyed on zoom only: a location change alone does not rerun this, and the location is
        // read as it is when the effect starts.
        val zoom = initialZoom
        if (zoom != null) {
            val latLng = initialCenterLocation
            if (latLng != null) {
                // Both values must be non-null; the camera animation runs for 600 ms.
                mapStateManager.applyOnMap {
                    camera.animate(
                        CameraUpdate.newLatLngZoom(latLng, zoom, 0f),
                        600,
                    )
                }
            }
        }
    }

    // Move to the initial location and report it
    LaunchedEffect(initialCenterLocation) {
        // Null skips both calls, so onMovedToInitialLocation always follows a non-null
        // animateMapToLocation.
        val location = initialCenterLocation
        if (location != null) {
            animateMapToLocation(location)
            onMovedToInitialLocation()
        }
    }
}
