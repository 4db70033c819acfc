/*
 * Attaches the current marker to the container's map whenever the marker changes, and removes
 * markers that the view model's shouldDetachMapMarker flow emits.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import compose.extension.LaunchOnce

import app.bellaza.routing.RoutingViewModel

import app.map.container.MapContainerScope

import app.map2.MapMarker

@Composable
fun HandleDestinationMarker(
    routingViewModel : () -> RoutingViewModel,
    marker: MapMarker?,
    container: MapContainerScope?
) {
    // Keyed on marker, so the effect reruns for each new marker; a null marker or null container
    // leaves the map unchanged.
    LaunchedEffect(key1 = marker) {
        if (marker != null) {
            container?.applyOnMap { mapController ->
                mapController.attach(marker)
            }
        }
    }

    LaunchOnce {
        // Each emitted marker is detached from the map by its id through MarkerDetachCollector.
        routingViewModel().shouldDetachMapMarker.collect(
            MarkerDetachCollector(container)
        )
    }
}
