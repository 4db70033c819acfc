package ui.controller.ride

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.component.GalrotixSafetyButton
import app.compose.component.SafetyButtonConfig
import app.theme2.GalrotixTheme as AppTheme2
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.GalrotixMenuButton
import designsystem.button.ImageSize

/**
 * Top bar for an in-ride screen: a back button, an optional safety button and a menu button, in
 * that order.
 */
@Composable
fun InRideTopSection(
    safetyButtonConfig: SafetyButtonConfig?,
    isMenuEnabled: Boolean,
    onBackClicked: () -> Unit,
    onMenuClicked: () -> Unit,
    onSafetyClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween keeps back at the start and menu at the end, with the safety button, when
    // present, centred between them.
    Row(
        modifier = modifier
            .padding(
                horizontal = AppTheme2.paddings.padding20,
                vertical = 0.dp,
            )
            .height(64.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GalrotixButton(
            type = ButtonType.Elevated,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(icon = AppTheme2.icons.outlined.arrowBack),
            modifier = Modifier.testTag("BACK_BUTTON"),
            onClick = onBackClicked,
            contentDescription = stringResource(R.string.cdesc_back),
        )
        // A null config leaves the safety button out, leaving just back and menu at the two edges.
        safetyButtonConfig?.let {
            GalrotixSafetyButton(
                state = it,
                onClick = onSafetyClicked,
            )
        }
        // The menu button is always placed; isMenuEnabled only sets its enabled state.
        GalrotixMenuButton(
            onClick = onMenuClicked,
            showBadge = isMenuEnabled,
        )
    }
}
