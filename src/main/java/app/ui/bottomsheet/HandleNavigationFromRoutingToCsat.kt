/*
 * Inside LaunchOnce, collects the routing view model's shouldNavigateToCsat flow and navigates to
 * the Csat screen for every value the flow emits.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import app.bellaza.routing.RoutingViewModel
import app.navigation.Screens

@Composable
fun HandleNavigationFromRoutingToCsat(routingViewModel: () -> RoutingViewModel) {
    val navController = LocalNavigation.current

    LaunchOnce {
        routingViewModel().shouldNavigateToCsat.collect {
            navController.navigate(Screens.Csat)
        }
    }
}
