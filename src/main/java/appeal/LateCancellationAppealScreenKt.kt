/*
 * Lays out the late-cancellation appeal form from top to bottom: a fixed top bar with back, a
 * title, the reason list, a message field and a submit button at the bottom. The caller's reasons
 * and message go straight into the list and the field. Edits come back through onReasonClick and
 * onMessageChange, so the screen changes only once the caller passes the new values in again. The
 * button's state is chosen from isLoading and isEnabled.
 */
package appeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as c_2
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.components.textfield.GalrotixTextField
import ui.appeal.components.AppealReasons
import ir.sollafen.latecancellation.R

/**
 * Holds no state. Text, selection, enablement and loading come from the caller, and every user
 * action is reported through a callback.
 */
@Composable
fun LateCancellationAppealScreen(
    reasons: c_2<AppealReasonUiModel>,
    message: String,
    buttonLabel: String,
    isEnabled: Boolean,
    isLoading: Boolean,
    onReasonClick: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onAppealClick: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes only on this outer Column. The children build their own modifiers
    // starting from Modifier.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back presses from the bar go straight to onBackPressed, and statusBarsPadding keeps the
        // bar below the system status bar.
        GalrotixTopAppBar(
            type = TopAppBarType.Fixed,
            state = GalrotixTopAppBarState.Collapsed,
            modifier = Modifier.fillMaxWidth().statusBarsPadding(),
            onBackPressed = onBackPressed
        )
        Text(
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .padding(vertical = GalrotixTheme.paddings.padding8)
                .testTag("AppealTitle"),
            text = stringResource(R.string.appeal_penalty_title),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.small,
            textAlign = TextAlign.Start
        )
        // onReasonClick receives only the reason's key String. This screen keeps no selection of
        // its own, so a tap shows only after the caller passes updated reasons.
        AppealReasons(
            reasons = reasons,
            onReasonClick = onReasonClick,
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding12)
                .padding(horizontal = GalrotixTheme.paddings.padding16),
        )
        // The field has a fixed height of 104 dp and only top padding, while the weighted Spacer
        // below takes the rest of the free height.
        GalrotixTextField(
            modifier = Modifier.padding(top = GalrotixTheme.paddings.padding16),
            value = message,
            onValueChange = onMessageChange,
            placeholder = stringResource(R.string.late_cancellation_appeal_message_placeholder),
            height = 104.dp
        )
        // Takes all leftover height of the full-size Column, pinning the button to the bottom
        // however many reasons are shown.
        Spacer(modifier = Modifier.weight(1f))
        // isLoading is checked first, so loading with isEnabled false still shows Loading.
        // Disabled appears only when neither flag is true.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(title = buttonLabel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(GalrotixTheme.paddings.padding16),
            onClick = onAppealClick,
            state = if (isLoading) {
                ButtonState.Loading
            } else if (isEnabled) {
                ButtonState.Enabled
            } else {
                ButtonState.Disabled
            }
        )
    }
}
