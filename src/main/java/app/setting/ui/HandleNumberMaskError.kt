/*
 * Shows an error snackbar when the number mask view model reports a failed checked change, then
 * calls checkedChangeConsumed on it. Success, loading and idle results do nothing here.
 */
package app.setting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.injection.NumberMaskSettingViewModel
import compose.extension.state
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import ui.snackbar.localToast as LocalToast

@Composable
fun HandleNumberMaskError(
    numberMaskSettingViewModel: NumberMaskSettingViewModel
) {
    val state by numberMaskSettingViewModel.state()
    val snackbar = LocalToast.current
    val checkedChangeResult = state.checkedChangeResult
    // The effect is keyed on the result, so each new result value is handled once, not on every
    // recomposition. A missing title becomes an empty string.
    LaunchedEffect(checkedChangeResult) {
        when (checkedChangeResult) {
            is Failure -> {
                snackbar.value.error(title = checkedChangeResult.title ?: "")
                numberMaskSettingViewModel.checkedChangeConsumed()
            }
            is Success -> {}
            Loading -> {}
            Idle -> {}
        }
    }
}
