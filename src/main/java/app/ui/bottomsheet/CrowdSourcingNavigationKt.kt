package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import app.bellaza.routing.RoutingViewModel
import compose.extension.LaunchOnce
import app.navigation.Screens

/**
 * Opens the crowdsourcing screen each time the routing view model asks for it.
 */
@Composable
internal fun HandleNavigationToCrowdSourcingDialog(routingViewModel: () -> RoutingViewModel) {
    val navigationController = LocalNavigation.current
    LaunchOnce {
        // The view model is read inside the effect. Every emitted value navigates, so duplicate
        // emissions open the screen again.
        routingViewModel().shouldNavigateToCrowdsourcing.collect {
            navigationController.navigate(Screens.Crowdsourcing)
        }
    }
}
