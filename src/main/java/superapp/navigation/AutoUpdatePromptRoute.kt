/*
 * Shows the auto-update prompt using the shared optional-update bottom sheet, with a title,
 * message and button text from string resources and an empty changelog. The sheet's shown and
 * remind-later events go to DialogState. An update tap only asks InstallPermissionRequester for
 * permission, and a dismiss pops the navigation back stack.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.inappupdate.ui.OptionalUpdateModalBottomSheet
import app.installdialog.DialogState
import taxi.tap30.passenger.feature.superapp.R
import unnamed.InstallPermissionRequester

class AutoUpdatePromptRoute(
    private val dialogState: DialogState,
    private val controller: NavHostController,
    private val permissionRequester: InstallPermissionRequester
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val title: String = stringResource(R.string.auto_update_title)
        val message: String = stringResource(R.string.auto_update_message)
        val approveButtonText: String = stringResource(R.string.auto_update_approve_button_text)

        // The changes list is always empty, so titleOverride and buttonTextOverride supply the
        // text that the optional-update route would otherwise take from update info.
        OptionalUpdateModalBottomSheet(
            changes = emptyList(),
            message = message,
            onShown = dialogState::onModalShown,
            onUpdateClick = {
                requestUpdatePermission(permissionRequester)
            },
            onDismiss = controller::popBackStack,
            onRemindLater = dialogState::onRemindMeLaterClicked,
            titleOverride = title,
            buttonTextOverride = approveButtonText
        )
    }

    /**
     * This opens no URL and does not pop the back stack; whatever follows depends on how the
     * requester handles the permission.
     */
    private fun requestUpdatePermission(permissionRequester: InstallPermissionRequester) {
        permissionRequester.requestPermission()
    }
}
