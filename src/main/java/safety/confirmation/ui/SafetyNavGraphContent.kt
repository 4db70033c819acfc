/*
 * Sets the status bar colour, then opens an animated nav host that starts at the safety
 * confirmation graph route and takes its destinations from an injected navigator.
 */
package safety.confirmation.ui

import androidx.compose.runtime.Composable
import compose.extension.SollafenAnimatedNavHost as TapsiAnimatedNavHost
import navigation.WithNavigation
import navigation.SafetyNavigator
import org.koin.compose.koinInject
import routes.navigationRoute
import app.statusbar.ChangeStatusBarStyle
import taxi.tap30.passenger.feature.ride.R

@Composable
fun SafetyNavGraphContent() {
    ChangeStatusBarStyle(R.color.colorBackground)
    val safetyNavigator: SafetyNavigator = koinInject()
    WithNavigation { navController ->
        TapsiAnimatedNavHost(
            navController = navController,
            startDestination = SafetyConfirmationGraphRoute.INSTANCE.navigationRoute()
        ) {
            // Wrapping in with() puts both the navigator and this host's builder in scope for
            // navGraph().
            with(safetyNavigator) { navGraph() }
        }
    }
}
