/*
 * Opens the safety chat's unread-message popup when the new-message state reports unread messages,
 * unless the chat screen or that popup is already the current destination. The view model is
 * resolved from Koin in the nearest ViewModelStoreOwner and observed with the composition's
 * lifecycle owner.
 */
package deeplink3

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.safety4.SafetyChatNewMessageViewModel
import app.navigation.routes3.RideSafetyChatScreenRoute
import app.navigation.routes3.RideSafetyChatUnreadMessagePopupRoute
import ride.routes2.navigator
import org.koin.compose.currentKoinScope
import compose.extension.LaunchOnce

@Composable
internal fun HandleSafetyChatUnreadMessagePopupNavigation(
    navController: NavController,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Composition fails outright when no owner is provided, since the view model cannot be scoped
    // without one.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModelExtras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    val safetyChatNewMessageViewModel =
        resolveViewModel(
            SafetyChatNewMessageViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            viewModelExtras,
            null,
            koinScope,
            null,
        )

    LaunchOnce {
        safetyChatNewMessageViewModel.observe(lifecycleOwner) { state ->
            val currentRoute = navController.currentDestination?.route
            // Route strings are compared so the popup is never stacked on itself or shown over the
            // open chat.
            val isInSafetyChatPopups =
                currentRoute == RideSafetyChatScreenRoute.INSTANCE.navigator() ||
                    currentRoute == RideSafetyChatUnreadMessagePopupRoute.navigator()

            if (state.unreadMessageAvailable && !isInSafetyChatPopups) {
                navController.navigate(
                    RideSafetyChatUnreadMessagePopupRoute.navigator(),
                )
            }

            // Runs after every emission, whether or not the popup opened, so unread messages are
            // consumed even while the chat is already on screen.
            safetyChatNewMessageViewModel.consumeUnReadMessages()
        }
    }
}
