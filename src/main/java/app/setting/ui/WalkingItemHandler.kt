/*
 * Shows the walking toggle in settings and acknowledges successful switch-on results. The item
 * fades in only once isWalkingCheckedInSetting.data is non-null. It renders checked only when that
 * data is exactly true, so false stays unchecked. Clicks go straight to onSettingToggleClicked.
 */
package app.setting.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.view.util.isNotNull
import compose.extension.state
import walking.ui.WalkingSettingItem
import walking.ui.WalkingViewModel
import app.resource.Success

@Composable
fun WalkingItemHandler(
    walkingViewModel: WalkingViewModel
) {
    val uiState by walkingViewModel.state()
    // Wrapping derivedStateOf in remember makes showWalkingSetting change only when data switches
    // between null and non-null, not on every state update.
    val showWalkingSetting by remember { derivedStateOf { uiState.isWalkingCheckedInSetting.data.isNotNull() } }

    AnimatedVisibility(showWalkingSetting, enter = fadeIn()) {
        WalkingSettingItem(
            checked = uiState.isWalkingCheckedInSetting.data == true,
            onToggleClicked = walkingViewModel::onSettingToggleClicked,
        )
    }
    val checkedChangeResult = uiState.checkedChangeResult
    // Runs again for each new result. Only a successful true result is consumed here, and failures
    // are left to HandleWalkingError.
    LaunchedEffect(checkedChangeResult) {
        if (checkedChangeResult is Success && checkedChangeResult.data == true) {
            walkingViewModel.checkedChangeConsumed()
        }
    }
}
