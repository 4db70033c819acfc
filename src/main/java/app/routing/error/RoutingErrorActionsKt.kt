/*
 * Inside LaunchOnce, collects the routing error view model's action flow and carries out each
 * action on the current navigation controller.
 */
package app.routing.error

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import routingerror.RoutingFromCurrentLocationErrorViewModel

@Composable
fun HandleRoutingFromCurrentLocationErrorActions(
    routingFromCurrentLocationErrorViewModel: () -> RoutingFromCurrentLocationErrorViewModel
) {
    val navController = LocalNavigation.current
    LaunchOnce {
        routingFromCurrentLocationErrorViewModel().actionFlow.collect { action ->
            when (action) {
                // PopBack is the only action handled; it pops the navigation back stack.
                RoutingFromCurrentLocationErrorViewModel.Action.PopBack -> navController.popBackStack()
            }
        }
    }
}
