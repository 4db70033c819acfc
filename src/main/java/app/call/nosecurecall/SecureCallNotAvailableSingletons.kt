/*
 * Holds a composable navigation destination that shows the secure-call-not-available dialog and
 * reacts to the direct-call result. The UI model is read from the previous back stack entry's
 * saved state under a fixed key, and the composable returns early if that model or the activity is
 * missing. A Koin view model supplies the state and receives the button taps. A LaunchedEffect
 * keyed on the direct-call result shows an error toast on failure, or pops the dialog and starts a
 * phone call with the success data.
 */
package app.call.nosecurecall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import app.android.ext.makePhoneCall
import app.designsystem.extension.LocalActivity
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.ride.navigation.LocalSollafenNavigator
import app.ride.navigation.navigateToChat
import app.theme2.LocalNavigation
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import securecall.ui.SecureCallNotAvailableNotificationUiModel
import ui.snackbar.localToast as LocalToast

internal object SecureCallNotAvailableSingletons {
    // Shows the dialog for the UI model stored by the previous back stack entry; does nothing without it.
    val `lambda-1`: @Composable (NavBackStackEntry) -> Unit = content@{
        val navigationController = LocalNavigation.current
        val callingMethodsUiModel = navigationController.previousBackStackEntry?.savedStateHandle?.get<SecureCallNotAvailableNotificationUiModel>(
            "ARG_SECURE_CALL_NOT_AVAILABLE"
        ) ?: return@content
        val activity = LocalActivity.current ?: return@content
        val sollafenNavigator = LocalSollafenNavigator.current
        val toast by LocalToast.current
        val viewModel = koinViewModel<SecureCallNotAvailableViewModel>()
        val state by viewModel.state()
        val preferDirectCallResult = state.preferDirectCallResult

        // Keyed on the result, so the effect reruns only when a new result arrives; Idle and
        // Loading do nothing.
        LaunchedEffect(preferDirectCallResult) {
            when (val preferDirectCall = preferDirectCallResult) {
                is Failure -> {
                    // A failure without a title shows an empty error message.
                    toast.error(preferDirectCall.title.orEmpty())
                }

                Idle,
                Loading,
                    -> Unit

                is Success -> {
                    // Pops the dialog before starting the call so that it does not stay on the
                    // back stack.
                    navigationController.popBackStack()
                    activity.makePhoneCall(preferDirectCall.data)
                }
            }
        }

        // The chat action pops the dialog first and navigates to chat only when the view model has
        // a current ride; dismiss only pops.
        SecureCallNotAvailableDialog(
            notification = callingMethodsUiModel,
            callUsingMyPhoneNumberButtonState = getCallUsingMyPhoneNumberButtonState(state),
            chatEnabled = state.isChatEnabled,
            onCallUsingMyPhoneNumberClick = {
                viewModel.onCallUsingMyPhoneNumberClick()
            },
            onNavigateToChatClick = {
                navigationController.popBackStack()
                viewModel.currentRide?.let { currentRide ->
                    navigateToChat(
                        ride = currentRide,
                        sollafenNavigator = sollafenNavigator,
                    )
                }
            },
            onDismissClicked = {
                navigationController.popBackStack()
            },
        )
    }
}
