/*
 * Turns each navigation event from the no-splash startup view model into a navigation call,
 * sending it to one of three navigation owners. Terms and forced-update events go through the two
 * Compose navigation controllers, and web view and logout events go to the app-wide screen
 * navigator. The collector keeps no state of its own. Each event is handled as the flow emits it.
 */
package nosplash.ui

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.splash.navigation.navigator
import availability.NoSplashStartupViewModel
import destination.AttachmentHandler
import destination.SplashTacDialogRoute
import kotlinx.coroutines.flow.FlowCollector
import navigation.SollafenNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen

internal class NavigationEventCollector(
    private val navHostController: NavHostController,
    private val navController: NavController,
    private val navigator: SollafenNavigator,
) : FlowCollector<NoSplashStartupViewModel.NavigationEvent> {
    override suspend fun emit(value: NoSplashStartupViewModel.NavigationEvent) {
        when (value) {
            is NoSplashStartupViewModel.NavigationEvent.Terms -> {
                // The terms text, url and version are passed unchanged into the dialog route,
                // which is opened on the host controller rather than on navController.
                navHostController.navigate(
                    SplashTacDialogRoute(
                        text = value.text,
                        url = value.url,
                        version = value.version
                    ).navigator()
                )
            }
            is NoSplashStartupViewModel.NavigationEvent.ForcedUpdate -> {
                navController.navigate(AttachmentHandler.getDestination(value.updateInfo))
            }
            is NoSplashStartupViewModel.NavigationEvent.SeniorWebView ->
                navigator.navigateToScreen(
                    SollafenScreen.General.SeniorWebView(url = value.url)
                )
            // Logout is matched by equality instead of a type check, so it is a single instance
            // with no payload.
            NoSplashStartupViewModel.NavigationEvent.Logout ->
                navigator.navigateToScreen(
                    SollafenScreen.General.Logout
                )
        }
    }
}
