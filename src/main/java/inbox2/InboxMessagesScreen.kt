/*
 * Shows the inbox message list. The inbox view model's state goes to InboxMessagesScreenContent
 * along with handlers that pop the back stack, refresh on retry, and open a message's details by
 * id. The navigator comes from the composition local, while the view model and banner placeholder
 * are resolved through Koin.
 */
package inbox2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ride.navigation.LocalSollafenNavigator
import app.banner2.BannerPlacement
import app.banner4.BannerPlaceholder
import app.theme2.GalrotixTheme as AppTheme2
import inbox.viewmodel.InboxViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import compose.extension.state

@Composable
fun InboxMessagesScreen() {
    val navigator = LocalSollafenNavigator.current
    val viewModel: InboxViewModel = koinViewModel()

    // The banner slot renders this placeholder at the default inbox placement, with vertical
    // padding taken from the theme.
    val bannerPlaceholder = koinInject<BannerPlaceholder>()
    val uiState by viewModel.state()

    InboxMessagesScreenContent(
        state = uiState,
        onBackPressed = { navigator.navigateToScreen(SollafenScreen.General.PopBackStack) },
        onRetry = { viewModel.refresh() },
        banner = {
                bannerPlaceholder.Content(
                    placement = BannerPlacement.INBOX_BANNER_DEFAULT,
                    modifier = Modifier.padding(vertical = AppTheme2.paddings.padding8)
                )
        },
        onMessageClick = { id ->
            navigator.navigateToScreen(
                screen = SollafenScreen.Menu.InboxMessageDetails(id)
            )
        }
    )
}
