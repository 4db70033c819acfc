/*
 * Registers the cancellation-warning destination as a full-width dialog and drives the
 * confirmation modal from a Resource returned by a caller-supplied composable. Success and Failure
 * values become one-off callbacks, and Loading changes the cancel button's state.
 */
package cancellationconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import bnpl.navigation.BnplDestination.HomeDestination.CancellationWarning as CancellationWarning2
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import compose.extension.fullWidthDialog
import designsystem.button.ButtonState

fun NavGraphBuilder.cancellationConfirmationRoute(
    getContractCancellation: @Composable () -> Resource<Unit>,
    onContractCancelled: () -> Unit,
    onCancelClicked: () -> Unit,
    onDismissClick: () -> Unit,
    onCancellationFailed: (String) -> Unit,
) {
    fullWidthDialog(CancellationWarning2.navigationName()) {
        // This is read again on every recomposition, so the dialog follows the latest state of the
        // request.
        val cancellation = getContractCancellation()

        // The effect is keyed on the resource, so it restarts only when a different value arrives.
        // Each new Success or Failure fires its callback once, not on every recomposition.
        LaunchedEffect(cancellation) {
            if (cancellation is Success) {
                onContractCancelled()
            } else if (cancellation is Failure) {
                // A Failure with a null title is reported as an empty message.
                val failedMessage = cancellation.title.orEmpty()
                onCancellationFailed(failedMessage)
            }
        }

        // Every state other than Loading, including Success and Failure, leaves the cancel button
        // enabled.
        CancellationConfirmationModal(
            cancelButtonState = if (cancellation is Loading) ButtonState.Loading else ButtonState.Enabled,
            onCancelClicked = onCancelClicked,
            onDismissClicked = onDismissClick,
        )
    }
}
