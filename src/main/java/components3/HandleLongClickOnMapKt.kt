/*
 * Forwards long clicks on the map, with their LatLng2 position, to a callback by adding a listener
 * once the composable launches.
 */
package components3

import androidx.compose.runtime.Composable
import app.flags.LatLng as LatLng2
import app.map.container.rememberMapContainerScope
import compose.extension.LaunchOnce

@Composable
fun HandleLongClickOnMap(onMapLongClicked: (LatLng2) -> Unit) {
    val mapContainerScope = rememberMapContainerScope()
    LaunchOnce {
        // If the scope is null at launch, no listener is added.
        mapContainerScope?.applyOnMap { mapController ->
            mapController.addLongClickListener {
                onMapLongClicked(it)
            }
        }
    }
}
