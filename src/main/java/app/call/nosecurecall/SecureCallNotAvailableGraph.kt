/*
 * Registers the dialog route, opens it with a notification model put into saved state, and maps
 * the view model's state to the call button's state.
 */
package app.call.nosecurecall

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.resource.Loading
import compose.extension.fullWidthDialog
import designsystem.button.ButtonState
import securecall.ui.SecureCallNotAvailableNotificationUiModel

@Composable
internal fun getCallUsingMyPhoneNumberButtonState(state: SecureCallNotAvailableViewModel.SecureCallNotAvailableUiState): ButtonState {
    // Only a Loading result shows the button as Loading; any other result, Idle included, leaves
    // it Enabled.
    return if (state.preferDirectCallResult is Loading) {
        ButtonState.Loading
    } else {
        ButtonState.Enabled
    }
}

private const val ROUTE_SECURE_CALL_NOT_AVAILABLE = "ROUTE_SECURE_CALL_NOT_AVAILABLE"
private const val ARG_SECURE_CALL_NOT_AVAILABLE = "ARG_SECURE_CALL_NOT_AVAILABLE"

fun NavController.navigateToSecureCallNotAvailableDialog(
    message: SecureCallNotAvailableNotificationUiModel
) {
    // The model is written into the current entry's saved state before navigating; with no current
    // entry the write is skipped but navigation still runs.
    currentBackStackEntry?.savedStateHandle?.set(ARG_SECURE_CALL_NOT_AVAILABLE, message)
    navigate(route = ROUTE_SECURE_CALL_NOT_AVAILABLE)
}

fun NavGraphBuilder.secureCallNotAvailableRoute() {
    fullWidthDialog(ROUTE_SECURE_CALL_NOT_AVAILABLE, content = SecureCallNotAvailableSingletons.`lambda-1`)
}
