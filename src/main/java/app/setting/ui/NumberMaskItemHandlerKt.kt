/*
 * Shows the number-mask toggle row, fading it in, only once the view model's checked state holds
 * data. Toggle clicks go to the view model. When a checked-change result arrives as a Success
 * carrying true, onChecked runs and the view model is told the result was consumed.
 */
package app.setting.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.injection.NumberMaskSettingViewModel
import app.view.util.isNotNull
import compose.extension.state
import app.resource.Success
import ui.numbermask.NumberMaskSettingItem

@Composable
internal fun NumberMaskItemHandler(
    numberMaskSettingViewModel: NumberMaskSettingViewModel,
    onChecked: () -> Unit,
) {
    val uiState = numberMaskSettingViewModel.state()
    // Because of derivedStateOf, visibility changes only when isChecked.data switches between null
    // and non-null, not on every state emission.
    val isCheckedVisible = remember { derivedStateOf { hasCheckedData(uiState) } }
    AnimatedVisibility(
        visible = isVisible(isCheckedVisible),
        enter = fadeIn(),
    ) {
        // Comparing to true treats both null and false as unchecked.
        NumberMaskSettingItem(
            getUiState(uiState).isChecked.data == true,
            numberMaskSettingViewModel::onToggleClicked,
        )
    }
    val checkedChangeResult = getUiState(uiState).checkedChangeResult
    // The effect relaunches whenever the result value changes. A Success holding false, or any
    // other result, does nothing.
    LaunchedEffect(checkedChangeResult) {
        if (checkedChangeResult is Success && checkedChangeResult.data) {
            onChecked()
            numberMaskSettingViewModel.checkedChangeConsumed()
        }
    }
}

private fun getUiState(uiState: State<NumberMaskSettingViewModel.UiState>) = uiState.value

private fun hasCheckedData(uiState: State<NumberMaskSettingViewModel.UiState>) = getUiState(uiState).isChecked.data.isNotNull()

private fun isVisible(isCheckedVisible: State<Boolean>) = isCheckedVisible.value
