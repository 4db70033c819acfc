/*
 * Adds a full-width dialog destination to the navigation graph, keyed by a ride id argument, and
 * shows the cancellation warning for that ride. Tapping cancel calls the view model's
 * cancelPreBook with the ride id. The view model's cancel action is observed as state: loading
 * puts the cancel button into its loading state, an error shows an error toast, and success shows
 * a success toast and then calls onDismissClick.
 */
package prebookcancellationwarning

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import compose.extension.fullWidthDialog
import designsystem.button.ButtonState
import androidx.compose.ui.res.stringResource
import app.purchase.PurchaseError
import app.purchase.PurchaseLoading
import app.purchase.PurchaseSuccess
import taxi.tap30.passenger.R
import prebook.ui.PreBookViewModel
import ride.history.RideHistoryRoute
import ui.snackbar.localToast

fun NavGraphBuilder.prebookCancellationWarningRoute(
    getPrebookViewModel: () -> PreBookViewModel,
    onDismissClick: () -> Unit,
) {
    fullWidthDialog(
        route = RideHistoryRoute.PrebookCancellationWarningRoute.route(),
        arguments = listOf(
            navArgument("rideId") {
                type = NavType.StringType
                // The route declares the argument as non-null, but the getRideId result is still
                // null-checked, and a null id leaves the dialog content empty.
                nullable = false
            },
        ),
    ) { backStackEntry ->

        val rideId = RideHistoryRoute.PrebookCancellationWarningRoute.getRideId(
            navBackStackEntry = backStackEntry.arguments,
        ) ?: return@fullWidthDialog

        val prebookViewModel = getPrebookViewModel()

        // Stays null until the LiveData has a value, and null counts as not loading, so the cancel
        // button starts out enabled.
        val cancelPrebookAction by prebookViewModel.cancelPreBookAction.observeAsState()

        val isLoading = cancelPrebookAction is PurchaseLoading

        val toast = localToast.current
        // Resolved during composition because stringResource cannot be called from inside the
        // effect's coroutine.
        val successMessage = stringResource(R.string.prebook_cancel_request_toast)

        // Restarts whenever the observed action changes, so each new error or success runs its
        // toast once.
        LaunchedEffect(key1 = (cancelPrebookAction)) {
            when (val action = cancelPrebookAction) {
                is PurchaseError -> {
                    // Uses the exception's message when errorMessage is null, and an empty string
                    // when that is also null.
                    toast.value.error(action.errorMessage ?: action.error.message.orEmpty())
                }

                is PurchaseSuccess -> {
                    toast.value.success(successMessage)
                    // Closes the dialog only on success, so after an error the warning stays open
                    // and the user can try again.
                    onDismissClick()
                }

                else -> {
                    // Do nothing
                }
            }
        }

        // Only PurchaseLoading maps to Loading; null, an error or success all leave the button
        // enabled.
        PrebookCancellationWarningDialog(
            cancelButtonState = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
            onCancelRideClicked = {
                prebookViewModel.cancelPreBook(rideId)
            },
            onDismissClick = onDismissClick,
        )
    }
}
