package app.latecancellation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import appeal.LateCancellationAppealScreen
import appeal.LateCancellationAppealViewModel
import compose.extension.state
import ir.sollafen.latecancellation.R
import ui.snackbar.localToast as LocalToast

fun NavGraphBuilder.lateCancellationAppealRoute(
    getLateCancellationAppealViewModel: @Composable () -> LateCancellationAppealViewModel,
    onAppealSuccess: () -> Unit,
    onBackPressed: () -> Unit
) {
    composable(route = LateCancellationRoute.DalneDexAppeal.route) {
        val viewModel = getLateCancellationAppealViewModel()
        val uiState by viewModel.state()
        ObserveErrorMessage(uiState, viewModel)
        ObserveAppealSuccess(uiState, onAppealSuccess)

        // The spinner shows only while buttonState is Loading; Success and Failure are handled by
        // the two observers above.
        LateCancellationAppealScreen(reasons = uiState.reasons,
            message = uiState.message,
            buttonLabel = stringResource(id = R.string.submit_appeal_label),
            isEnabled = uiState.canSubmitAppeal,
            isLoading = uiState.buttonState is Loading,
            onReasonClick = viewModel::reasonClicked,
            onMessageChange = viewModel::messageChanged,
            onAppealClick = viewModel::submitButtonClicked,
            onBackPressed = onBackPressed,
            modifier = Modifier)
    }
}

@Composable
private fun ObserveAppealSuccess(
    uiState: LateCancellationAppealViewModel.State, onAppealSuccess: () -> Unit
) {
    // Keyed on buttonState, so onAppealSuccess runs once when the state becomes Success, not again
    // on each recomposition with the same value.
    LaunchedEffect(uiState.buttonState) {
        if (uiState.buttonState is Success) {
            onAppealSuccess()
        }
    }
}

@Composable
fun ObserveErrorMessage(
    uiState: LateCancellationAppealViewModel.State,
    viewModel: LateCancellationAppealViewModel
) {
    val toast = LocalToast.current
    LaunchedEffect(uiState.buttonState) {
        if (uiState.buttonState is Failure) {
            val title = (uiState.buttonState as Failure<*>).title
            // A Failure with a null title shows no toast, and errorShown is then never called.
            title?.let {
                // errorShown runs from the toast callback, after the message is shown.
                toast.value.error(it) {
                    viewModel.errorShown()
                }
            }
        }
    }
}
