/*
 * Runs once per composition, starting the web ticketing view model and watching its state. When
 * web ticketing is enabled and both URLs are present, it stores cookies for the cookie URL, pops
 * the current screen and opens the redirect URL in WebActivity.
 */
package app.sollania.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.state3.CookieStore
import app.designsystem.extension.LocalActivity
import app.ride.navigation.LocalSollafenNavigator
import app.webticketing.WebTicketingViewModel
import compose.extension.LaunchOnce
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.superapp.webview.WebActivity

@Composable
fun TicketScreen() {

    // Without an activity the function returns before the effect, so the view model is neither
    // started nor observed.
    val activity = LocalActivity.current ?: return
    val navigator = LocalSollafenNavigator.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val cookieStore: CookieStore = koinInject()
    val ticketViewModel: WebTicketingViewModel = koinViewModel()

    LaunchOnce {
        // The view model reads the web ticketing config in its start-up work, which a composed screen runs itself.
        ticketViewModel.onCreate()
        ticketViewModel.observe(lifecycleOwner) {
            with(it) {
                // A state with the flag off or either URL missing does nothing, and each later
                // state is checked again.
                if (isWebTicketingEnabled && redirectUrl != null && cookieUrl != null) {
                    cookieStore.execute(cookieUrl)
                    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
                    WebActivity.start(activity, redirectUrl, false)
                }
            }
        }
    }
}
