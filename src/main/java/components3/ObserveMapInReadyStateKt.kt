/*
 * Runs onMapReady after the map behind the remembered map container scope reports that it is
 * initialized.
 */
package components3

import androidx.compose.runtime.Composable
import app.bridge.MapController
import app.map.container.MapContainerScope
import app.map.container.rememberMapContainerScope
import compose.extension.LaunchOnce

@Composable
fun ObserveMapInReadyState(onMapReady: () -> Unit) {
    val mapContainerScope = rememberMapContainerScope()
    LaunchOnce {
        // A null scope skips registration, so onMapReady never runs.
        mapContainerScope?.applyOnMap { mapController ->
            onMapInitialized(onMapReady, this, mapController)
        }
    }
}

private fun onMapInitialized(
    onMapReady: () -> Unit,
    mapContainerScope: MapContainerScope,
    mapController: MapController
) {
    // Defers onMapReady to the controller's initialization hook instead of running it as soon as
    // the controller is available.
    mapController.onInitialized { invokeOnInitialized(onMapReady, this) }
}

private fun invokeOnInitialized(onMapReady: () -> Unit, mapController: MapController) {
    onMapReady()
}
