/*
 * Implements ScreenContentHost by drawing the profile details graph inside PassengerOldTheme. The
 * pop-back callback is handed through unchanged.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import app.ui.theme.PassengerOldTheme
import navgraph.ScreenContentHost

class ProfileDetailsNavGraphImpl : ScreenContentHost {

    @Composable
    override fun Content(onPopBackstack: () -> Unit) {
        PassengerOldTheme {
            ProfileDetailsContent(onPopBackstack).invoke()
        }
    }
}
