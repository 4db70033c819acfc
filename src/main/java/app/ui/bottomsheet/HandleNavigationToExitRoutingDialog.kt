/*
 * Turns each signal from the routing view model's exit-confirmation flow into a navigation call to
 * the exit routing confirmation screen, using the navigation controller read from the composition.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import kotlinx.coroutines.flow.FlowCollector
import app.bellaza.routing.RoutingViewModel
import app.navigation.Screens

/**
 * Handles when the exit routing dialog should be shown on the screen
 */
@Composable
fun HandleNavigationToExitRoutingDialog(routingViewModel: () -> RoutingViewModel) {
    // Read here in composition, since a composition local can't be read from inside the launched
    // coroutine.
    val navigationController = LocalNavigation.current
    LaunchOnce {
        // Each emitted Unit causes one navigate call.
        routingViewModel().shouldNavigateToExitRoutingConfirmationDialog.collect(
            ExitRoutingNavigationCollector(navigationController)
        )
    }
}

private class ExitRoutingNavigationCollector(private val controller: NavHostController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        controller.navigate(Screens.ExitRoutingConfirmation)
    }
}
