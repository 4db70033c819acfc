/*
 * Reports the map's camera target to onMapMove once at the start and then on every move, through a
 * listener that is added once.
 */
package app.mapcamera

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.flags.LatLng as LatLng2
import app.map.container.MapContainerScope

@Composable
fun HandleMapMovedMapAndSearch(mapContainerScope: MapContainerScope?, onMapMove: (LatLng2) -> Unit) {
    LaunchOnce {
        mapContainerScope?.applyOnMap { mapContainerView ->
            val cameraView = mapContainerView.cameraPosition
            // A null camera position or target skips the first report.
            cameraView?.target?.let(onMapMove)
            mapContainerView.addOnMoveChangedListener { it, _ ->
                onMapMove(it.target)
            }
        }
    }
}
