package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.bridge.NavigationController
import compose.extension.LaunchOnce
import app.bellaza.routing.RoutingViewModel

/**
 * Off-route handling: registers a listener once that notifies the routing view model.
 */
@Composable
fun HandleOffRoute(
    routingViewModel: () -> RoutingViewModel,
    navigationController: NavigationController?
) {
    // The view model is resolved at each event, not once at registration. A null controller
    // registers nothing.
    LaunchOnce {
        navigationController?.addOnOffRouteListener {
            routingViewModel.invoke().offRouteDetected()
        }
    }
}
