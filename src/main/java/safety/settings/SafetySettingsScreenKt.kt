/*
 * Shows the safety settings flow in its own animated navigation host, which starts at the safety
 * settings route. The flow's two exit actions are passed to the app navigator.
 */
package safety.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import compose.extension.SollafenAnimatedNavHost as TapsiAnimatedNavHost
import navigation.WithNavigation
import app.ride.navigation.LocalSollafenNavigator as LocalTapsiNavigator
import app.safety.navigation.navigationRoute
import safety.settings2.safetySettingsGraph
import app.safety.nav.SafetySettingsRoute
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun SafetySettingsScreen() {
    // This is read outside WithNavigation, so the exit callbacks use this navigator rather than
    // the controller taken from LocalNavigation inside the block.
    val navigator = LocalTapsiNavigator.current
    WithNavigation { 
        val controller = LocalNavigation.current
        val s = SafetySettingsRoute.INSTANCE.navigationRoute()
        // Setting this on the host gives every destination in the graph the same background and
        // status bar padding.
        val modifier = Modifier.background(GalrotixTheme.colors.surface.primary).statusBarsPadding()
        TapsiAnimatedNavHost(
            controller,
            s,
            modifier
        ) {
            // These arguments are positional: the first callback pops the back stack, and the
            // second opens the ride safety confirmation screen.
            safetySettingsGraph(
                {navigator.navigateToScreen(SollafenScreen.General.PopBackStack)},
                {navigator.navigateToScreen(SollafenScreen.Ride.SafetyConfirmation)}
            )
        }
    }
}
