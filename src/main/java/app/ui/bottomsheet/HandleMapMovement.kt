/*
 * Sends camera moves caused by a user gesture on the map to the routing view model. Moves from any
 * other cause are ignored.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.bellaza.routing.RoutingViewModel
import app.map.container.MapContainerScope
import app.map2.CameraMoveReason
import compose.extension.LaunchOnce

@Composable
fun HandleMapMovement(
    routingViewModel: () -> RoutingViewModel,
    mapContainerScope: MapContainerScope?
) {
    LaunchOnce {
        // If the scope is null, no listener is registered.
        mapContainerScope?.applyOnMap { mapController ->
            mapController.addOnMoveChangedListener { _, reason ->
                if (reason == CameraMoveReason.UserGesture) {
                    routingViewModel().mapMovedByUser()
                }
            }
        }
    }
}
