/*
 * Registers a listener that sends each raw location from the navigation controller to both the
 * voice view model and the routing view model, in that order.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.bridge.NavigationController
import app.bellaza.routing.RoutingViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import compose.extension.LaunchOnce

@Composable
fun HandleRawLocation(
    routingViewModel: () -> RoutingViewModel,
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    navigationController: NavigationController?
) {
    LaunchOnce {
        // With a null controller, nothing is registered and no locations are forwarded.
        navigationController?.addOnRawLocationListener { location ->
            routingVoiceViewModel().onNewRawLocationReceived(location)
            routingViewModel().onNewRawLocationReceived(location)
        }
    }
}
