/*
 * Detaches every car marker from the map and empties the shared marker map when the Compose effect
 * that returned it is disposed.
 */
package app.riderequest.map

import androidx.compose.runtime.DisposableEffectResult
import app.map.animation.AnimatedMarker
import app.map5.MapStateManagerViewModel
import nearby.api.NearbyDriver

class CarMapDisposable(
    val mapViewModel: MapStateManagerViewModel,
    val markers: MutableMap<NearbyDriver, AnimatedMarker>,
) : DisposableEffectResult {
    override fun dispose() {
        removeAllMarkers(mapViewModel, markers)
    }
}

private fun removeAllMarkers(
    mapViewModel: MapStateManagerViewModel,
    markers: MutableMap<NearbyDriver, AnimatedMarker>,
) {
    // The list is a snapshot, so the detach block still sees every marker if it runs after
    // markers.clear() below.
    val toRemove = markers.toList()
    mapViewModel.forceApplyOnMap {
        toRemove.forEach { (_, marker) -> marker.detach(this) }
    }
    markers.clear()
}
