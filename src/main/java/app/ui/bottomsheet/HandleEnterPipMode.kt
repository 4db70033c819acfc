/*
 * Registers, from composition, a listener on the application container that returns navigation to
 * the routing screen and tells the caller when picture-in-picture was entered.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.container.rememberApplicationContainer
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import app.navigation7.popBackStackByScreen
import app.navigation.Screens

@Composable
fun HandleEnterPipMode(onApplicationEnteredToPipMode: () -> Unit) {
    val application = rememberApplicationContainer()
    val navController = LocalNavigation.current

    LaunchOnce {
        // When there is no application container, no listener is registered and the callback never
        // fires.
        if (application != null) {
            // When the user leaves the app, go back to the routing screen and try picture-in-picture.
            application.addOnUserDistracted {
                navController.popBackStackByScreen(Screens.Routing::class, false)
                // The caller is notified only when enterPipMode returns true, but the back stack
                // has already been popped even if that attempt fails.
                if (application.enterPipMode()) {
                    onApplicationEnteredToPipMode()
                }
            }
        }
    }
}
