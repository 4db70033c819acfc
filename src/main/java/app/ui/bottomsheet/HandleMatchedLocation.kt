/*
 * Registers a matched-location listener on the navigation controller. Each update goes to the
 * routing model with its arrival flag, and to the voice model without it.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.bridge.NavigationController
import compose.extension.LaunchOnce
import app.bellaza.routing.RoutingViewModel
import routing.HomeViewModel as RoutingVoiceViewModel

@Composable
internal fun HandleMatchedLocation(
    routingViewModel: () -> RoutingViewModel,
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    navigationController: NavigationController?
) {
    LaunchOnce {
        // If the controller is null, nothing is registered. Both models are fetched through their
        // lambdas on every callback.
        navigationController?.addOnMatchedLocationListener { location, arrived ->
            routingViewModel().onNewMatchedLocationReceived(location, arrived)
            routingVoiceViewModel().onNewMatchedLocationReceived(location)
        }
    }
}
