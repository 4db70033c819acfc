/*
 * Reports settled zoom changes, and shows or hides an overlay by current zoom and, for bitmap
 * markers given a distance threshold, by the first marker's distance to the camera target.
 */
package app.map.overlay

import androidx.lifecycle.asFlow
import app.android.ext.distanceInMeters
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.DelegatingOverlay
import app.map5.MapStateManagerViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import map.control.MapController

suspend fun MapController.observeMapZoomChange(
    onZoomChanged: (Float) -> Unit
) {
    // Repeated zooms are dropped, then debounce waits for 3000 ms of quiet, so a burst of idle
    // events reports only the last zoom.
    cameraIdled.asFlow()
        .map { cameraPosition -> cameraPosition.zoom }
        .distinctUntilChanged()
        .debounce(3000)
        .collect {
            onZoomChanged(it)
        }
}

/**
 * Returns whether the first marker lies within distanceThreshold meters of the camera target;
 * false when disabled, without a threshold, or for other overlays.
 */
fun DelegatingOverlay<*>.updateVisibility(
    mapStateManager: MapStateManagerViewModel,
    zoomThreshold: Float = 15f,
    distanceThreshold: Int? = null,
    isEnabled: Boolean = true,
): Boolean {
    val shouldDisplayMarker: Boolean
    val hasNearbyFixedMarker: Boolean
    if (!isEnabled) {
        visible = false
        shouldDisplayMarker = false
        hasNearbyFixedMarker = false
    } else {
        val isZoomReached = mapStateManager.currentPosition().zoom >= zoomThreshold

        shouldDisplayMarker = if (
            this is BitmapMarkerOverlay &&
            distanceThreshold != null
        ) {
            // No markers gives distance 0, which counts as nearby; with threshold 50, a marker 30
            // m away stays hidden even at zoom 16.
            val fixedMarkerDistance =
                this.markers.firstOrNull()?.let { overlayMarker ->
                    overlayMarker.distanceInMeters(
                        mapStateManager.currentPosition().target
                    ).toInt()
                } ?: 0
            hasNearbyFixedMarker = fixedMarkerDistance <= distanceThreshold
            isZoomReached && !hasNearbyFixedMarker
        } else {
            hasNearbyFixedMarker = false
            isZoomReached
        }
    }

    if (visible != shouldDisplayMarker) {
        visible = shouldDisplayMarker
    }

    return hasNearbyFixedMarker
}
