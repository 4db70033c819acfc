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
import landelor.ui.LandeLorSettingItem
import landelor.ui.LandeLorViewModel
import app.resource.Success

@Composable
fun LandeLorItemHandler(
    landeLorViewModel: LandeLorViewModel
) {
    val uiState by landeLorViewModel.state()
    // The item stays hidden while the checked value is null, and recomposition happens only when
    // visibility flips.
    val showLandeLorSetting by remember { derivedStateOf { uiState.isWalkingCheckedInSetting.data.isNotNull() } }

    AnimatedVisibility(showLandeLorSetting, enter = fadeIn()) {
        LandeLorSettingItem(
            checked = uiState.isWalkingCheckedInSetting.data == true,
            onToggleClicked = landeLorViewModel::onSettingToggleClicked,
        )
    }
    val checkedChangeResult = uiState.checkedChangeResult
    // Runs again for each new result. Only a successful true result is consumed here, and failures
    // are left to HandleLandeLorError.
    LaunchedEffect(checkedChangeResult) {
        if (checkedChangeResult is Success && checkedChangeResult.data == true) {
            landeLorViewModel.checkedChangeConsumed()
        }
    }
}
