package app.ride.inride

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bottomsheet.guide.InRideItem
import app.theme2.GalrotixTheme
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.feature.ride.R

/**
 * Lists the in-ride safety actions top to bottom: chat with security when available, then share
 * ride. The caller's modifier applies to the column, while each row fills its width.
 */
@Composable
internal fun InRideSafetyShortcuts(
    safetyShortcut: InRideItem.SafetyShortcut,
    onChatWithSecurityClick: () -> Unit,
    onShareRideClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ){
        // When chat is unavailable the row is left out entirely, leaving only the share row.
        if (safetyShortcut.isChatAvailable) {
            GalrotixSelectorRow(
                textFrameContent = TextFrameContent.JustTitle(
                    title = stringResource(R.string.ride_bottom_sheet_chat_with_security)
                ),
                onClick = onChatWithSecurityClick,
                modifier = Modifier.fillMaxWidth(),
                leadingContent = RowLeadingContent.Icon.withDefaults(
                    GalrotixTheme.icons.filled.shieldCheck
                ),
            )
        }
        // Rendered unconditionally, so the column always holds at least this row.
        GalrotixSelectorRow(
            textFrameContent = TextFrameContent.JustTitle(
                title = stringResource(R.string.ride_bottom_sheet_share_ride)
            ),
            onClick = onShareRideClick,
            modifier = Modifier.fillMaxWidth(),
            leadingContent = RowLeadingContent.Icon.withDefaults(
                GalrotixTheme.icons.filled.pinWave
            ),
        )
    }
}
