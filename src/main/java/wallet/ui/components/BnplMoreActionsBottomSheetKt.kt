/*
 * Lays out a BNPL provider's more-actions sheet: a header titled with a fixed prefix plus the
 * provider title, one row per action, and a bottom spacer. The header and rows only report events,
 * through onActionClick with the tapped action and through onDismiss, so the caller owns the sheet
 * state.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bnpl.ui.BnplMoreActionUiModel
import app.bnpl.ui.BnplSheetState
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

@Composable
fun BnplMoreActionsBottomSheet(
    sheet: BnplSheetState.MoreActions,
    onActionClick: (BnplMoreActionUiModel) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header has no grabber, so closing the sheet goes through the dismiss button wired to
        // onDismiss.
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(
                title = "\u06af\u0632\u06cc\u0646\u0647\u200c\u0647\u0627\u06cc ${sheet.providerTitle}",
                hasGrabber = false,
            ),
            onDismissButtonClicked = onDismiss,
        )

        // Rows keep the list order, and each click lambda captures its own action so the caller
        // gets the exact item tapped. An empty list leaves only the header and spacer.
        sheet.actions.forEachIndexed { index, action ->
            val hasDivider = index != sheet.actions.lastIndex
            BnplMoreActionRow(
                item = action,
                isEnabled = hasDivider,
                onClick = { onActionClick(action) },
            )
        }
        HaminSpacer(SpacerSize.Type16,
        )
    }
}
