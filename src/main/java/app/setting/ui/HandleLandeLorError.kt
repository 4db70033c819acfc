package app.setting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import compose.extension.state
import landelor.ui.LandeLorViewModel
import loadable.Failure
import loadable.Idle
import loadable.Loading
import loadable.Success
import ui.snackbar.LocalToast

@Composable
fun HandleLandeLorError(
    landeLorViewModel: LandeLorViewModel
) {
    val landeLorState by landeLorViewModel.state()
    val snackbar = LocalToast.current
    val checkedChangeResult = landeLorState.checkedChangeResult
    // Runs again for each new result. A Failure shows its title, or empty text if it has none,
    // then is consumed so it is not shown twice.
    LaunchedEffect(checkedChangeResult) {
        when (checkedChangeResult) {
            is Failure -> {
                snackbar.value.error(checkedChangeResult.title ?: "")
                landeLorViewModel.checkedChangeConsumed()
            }
            is Success -> {}
            Loading, Idle -> {}
        }
    }
}
