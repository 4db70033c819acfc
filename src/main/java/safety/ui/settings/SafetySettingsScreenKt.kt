/*
 * Shows the safety settings flow in its own animated nav host inside WithNavigation, starting at
 * the settings route over the primary surface colour below the status bar. The graph's two exit
 * callbacks go to the outer navigator.
 */
package safety.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme as AppTheme
import app.theme2.LocalNavigation
import navhost.TapsiAnimatedNavHost
import navigationcontainer.WithNavigation
import navigatorprovider.LocalTapsiNavigator
import routes.PackageType
import safetygraph.safetySettingsGraph
import safetyroutes.SafetySettingsRoute
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun SafetySettingsScreen() {
    // Read before WithNavigation, so both callbacks use the navigator from this level.
    val navigator = LocalTapsiNavigator.current
    WithNavigation { navHost ->
        TapsiAnimatedNavHost(
            LocalNavigation.current,
            PackageType.navigationRoute(SafetySettingsRoute),
            Modifier
                .background(color = AppTheme.colors.surface.primary)
                .statusBarsPadding()
        ) {
            // The arguments are positional. The first pops the back stack and the second opens the
            // safety confirmation screen, so swapping them would swap these exits.
            safetySettingsGraph(
                { navigator.navigateToScreen(SollafenScreen.General.PopBackStack) },
                { navigator.navigateToScreen(SollafenScreen.Ride.SafetyConfirmation) }
            )
        }
    }
}
