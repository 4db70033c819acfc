/*
 * Attaches each non-null marker to the map and detaches any marker whose id the preview view model
 * emits. If there is no map container scope, neither step does anything.
 */
package app.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import compose.extension.LaunchOnce
import app.map.container.rememberMapContainerScope
import app.map2.MapMarker
import bottomsheetscaffold.PreviewViewModel

@Composable
fun HandleDestinationMarker(
    marker: MapMarker?,
    previewViewModel: () -> PreviewViewModel,
) {
    val mapContainerScope = rememberMapContainerScope()

    // This is keyed on marker, so a new marker restarts the effect and is attached. A null marker
    // attaches nothing and leaves earlier markers in place.
    LaunchedEffect(marker) {
        if (marker != null) {
            mapContainerScope?.applyOnMap { mapController ->
                mapController.attach(marker)
            }
        }
    }

    LaunchOnce {
        previewViewModel().shouldDetachMapMarker.collect {
            mapContainerScope?.applyOnMap { mapController ->
                mapController.detach(it.id)
            }
        }
    }
}
