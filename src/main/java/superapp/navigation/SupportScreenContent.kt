/*
 * Draws the support screen. Its back action goes to the caller's callback, and its support action
 * asks the held navigator to open the SollafenScreen.Menu.Support screen through navigateToScreen.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import app.navigator.SollafenNavigator as TapsiNavigator
import app.profile.support.SupportScreen
import taxi.tap30.passenger.domain.util.SollafenScreen

internal class SupportScreenContent(
    private val onBackPressed: () -> Unit,
    private val navigator: TapsiNavigator,
) {

    @Composable
    operator fun invoke() {
        SupportScreen(onPopBackstack = onBackPressed, onCabSupportClick = {
            navigateToSupport(navigator)
        })
    }

    private fun navigateToSupport(navigator: TapsiNavigator) {
        navigator.navigateToScreen(SollafenScreen.Menu.Support)
    }
}
