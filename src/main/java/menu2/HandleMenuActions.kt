/*
 * Collects the menu view model's action stream once and turns each action into a UI side effect:
 * copying the user id to the clipboard and showing a success toast, opening a phone call or URL
 * through the platform bridge, or navigating.
 */
package menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.compositionlocal.LocalNavigation
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import app.bellaza.icons.BellazaStrings
import menu.MenuViewModel
import app.navigation.Screens
import app.resources.compose.stringResource
import app.ui.toast.LocalToast

@Composable
internal fun HandleMenuActions(menuViewModel: () -> MenuViewModel) {
    val navController = LocalNavigation.current
    val clipboardManager = LocalClipboardManager.current
    val toastManager = LocalToast.current
    val userIdCopied = stringResource(BellazaStrings.bellaza_user_id_copied)
    // May be null; when it is, the phone-call and open-URL actions below are dropped without
    // effect.
    val platformBridge = rememberApplicationContainer()

    LaunchOnce {
        // The view model is obtained through the lambda only here, and collect suspends for the
        // flow's lifetime, handling each action one at a time in emission order.
        menuViewModel().actionFlow.collect { action ->
            when (action) {
                is MenuViewModel.Action.SaveUserIdInClipBoard -> {
                    clipboardManager.setText(AnnotatedString(action.userId))
                    toastManager.success(userIdCopied) {}
                }

                is MenuViewModel.Action.NavigateToPhoneCall -> platformBridge?.openPhoneCall(action.phoneNumber)
                is MenuViewModel.Action.OpenUrl -> platformBridge?.openUrl(action.url)

                MenuViewModel.Action.NavigateToFavorite -> navController.navigate(Screens.Favorite2)
                MenuViewModel.Action.NavigateToPrivacyPolicy -> navController.navigate(Screens.PrivacyPolicy)
                MenuViewModel.Action.NavigateToSetting -> navController.navigate(Screens.Setting)
                MenuViewModel.Action.PopBack -> navController.popBackStack()
            }
        }
    }
}
