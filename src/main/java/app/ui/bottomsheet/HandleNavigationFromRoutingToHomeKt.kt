/*
 * Navigates to the home screen each time the routing view model's shouldNavigateToHome flow emits,
 * reusing an existing home entry.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import app.bellaza.routing.RoutingViewModel
import compose.extension.LaunchOnce
import app.navigation.Screens

/**
 * Listen to the event to navigate to the home screen.
 */
@Composable
fun HandleNavigationFromRoutingToHome(routingViewModel: () -> RoutingViewModel) {
    val navController = LocalNavigation.current

    LaunchOnce {
        routingViewModel().shouldNavigateToHome.collect {
            navController.navigate(Screens.Home) {
                // Pops entries above Home but keeps Home itself, and launchSingleTop stops a
                // second Home from being stacked on top.
                popUpTo(Screens.Home) {
                    inclusive = false
                }
                launchSingleTop = true
            }
        }
    }
}
