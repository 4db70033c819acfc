/*
 * Shows an error snackbar when the walking view model reports a failed checked change, then calls
 * checkedChangeConsumed; other results are ignored.
 */
package app.setting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import compose.extension.state
import walking.ui.WalkingViewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import ui.snackbar.localToast as LocalToast

@Composable
fun HandleWalkingError(
    walkingViewModel: WalkingViewModel
) {
    val walkingState by walkingViewModel.state()
    val snackbar = LocalToast.current
    val checkedChangeResult = walkingState.checkedChangeResult
    // The effect restarts only when a new result value arrives, so each failure is shown once
    // rather than on every recomposition.
    LaunchedEffect(checkedChangeResult) {
        when (checkedChangeResult) {
            is Failure -> {
                // A failure without a title is shown with an empty string.
                snackbar.value.error(checkedChangeResult.title ?: "")
                walkingViewModel.checkedChangeConsumed()
            }
            is Success -> {}
            Loading, Idle -> {}
        }
    }
}
