/*
 * Forwards speed updates from the navigation controller to three routing view models.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.bridge.NavigationController
import app.bellaza.routing.RoutingCameraConfigViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import app.bellaza.routing.RoutingViewModel
import compose.extension.LaunchOnce

@Composable
fun HandleSpeedInfo(
    routingViewModel: () -> RoutingViewModel,
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    routingCameraConfigViewModel: () -> RoutingCameraConfigViewModel,
    navigationController: NavigationController?,
) {
    LaunchOnce {
        // If the controller is null, no listener is registered. Each view model is fetched through
        // its lambda when the callback runs, and only the routing view model receives speedLimit.
        navigationController?.addSpeedInfoChangeListener { speed, speedLimit ->
            routingViewModel().onSpeedInfoUpdated(speed, speedLimit)
            routingVoiceViewModel().onSpeedInfoUpdated(speed)
            routingCameraConfigViewModel().onSpeedInfoUpdated(speed)
        }
    }
}
