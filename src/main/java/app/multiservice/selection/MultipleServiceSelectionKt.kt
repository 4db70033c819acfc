/*
 * Shows a selection modal for several services, driven by state from a Koin-provided view model. A
 * side effect reacts to the batch request's outcome, while the body chooses what to draw from the
 * service model's load state.
 */
package app.multiservice.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.theme2.LocalNavigation
import compose.extension.state
import multiflex.MultipleServiceSelectionModal
import org.koin.androidx.compose.koinViewModel
import ui.snackbar.localToast as LocalToast

@Composable
fun MultipleServiceSelectionComposable() {
  val viewModel = koinViewModel<MultipleRequestSelectionViewModel>()

  val uiState = viewModel.state().value
  val navController = LocalNavigation.current
  val toast = LocalToast.current
  // Keyed on batchRequest, so the toast or back navigation fires once per new result, not on every
  // recomposition.
  LaunchedEffect(
    uiState.batchRequest,
  ) {
    when (uiState.batchRequest) {
      is Failure -> {
        // A failure without a title shows no toast.
        uiState.batchRequest.title?.let { toast.value.error(it) }
      }

      is Loading -> {}
      is Success -> {
        navController.popBackStack()
      }
      else -> {}
    }
  }
  val multipleServiceUiModel = uiState.multipleServiceUiModel
  // Failure and Idle draw nothing, Loading draws a shimmer, and only Success shows the modal.
  when (multipleServiceUiModel) {
    is Failure, Idle -> {}
    is Loading -> {
      AnimatedVisibility(visible = true) {
        MultipleServiceComposables.shimmerLambda(this)
      }
    }

    is Success -> {
      AnimatedVisibility(visible = true) {
        // Dismissing pops the screen first, then notifies the view model.
        MultipleServiceSelectionModal(
          data = uiState.multipleServiceUiModel.data,
          resource = uiState.priceState,
          buttonState = uiState.confirmButtonState,
          onSelectionChange = viewModel::onConfirmClick,
          onDismiss = {
            navController.popBackStack()
            viewModel.onDismissClick()
          },
        )
      }
    }
  }
}
