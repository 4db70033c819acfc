/*
 * Forwards each value of the routing view model's distance-based denoise flag to the navigation
 * container while the collection runs.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.navigation11.rememberNavigationContainer
import app.bellaza.routing.RoutingViewModel
import compose.extension.LaunchOnce

@Composable
internal fun HandleDistanceBasedDenoiseConfig(routingViewModel: () -> RoutingViewModel) {
    val navigationController = rememberNavigationContainer()

    LaunchOnce {
        // Values emitted while the container is null are dropped.
        routingViewModel().isDistanceBasedDenoiseEnabledFlow.collect { enabled ->
            navigationController?.updateDistanceBasedDenoiseEnabled(enabled)
        }
    }
}
