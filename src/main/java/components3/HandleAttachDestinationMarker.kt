/*
 * Attaches the given marker to the map controller reached through the remembered map container
 * scope each time the marker changes; a null marker attaches nothing.
 */
package components3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.map.container.rememberMapContainerScope
import app.map2.MapMarker

/**
 * # HandleAttachDestinationMarker
 *
 * function to handle attach destination marker
 */
@Composable
fun HandleAttachDestinationMarker(
    marker: MapMarker?
) {
    val mapContainerScope = rememberMapContainerScope()

    // Keyed on marker, so the effect reruns whenever a different marker is passed.
    LaunchedEffect(key1 = marker) {
        marker?.let {
            // Does nothing when no map container scope is available.
            mapContainerScope?.applyOnMap { mapController ->
                mapController.attach(marker)
            }
        }
    }

}
