/*
 * Builds the content of an options bottom sheet as a top-aligned, start-aligned column: a titled
 * header whose dismiss button reports through onBackPressed, then one selector row that reports
 * through onSupportClicked. Both callbacks belong to the caller, so this composable holds no state
 * of its own and only forwards clicks upward.
 */
package directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun DirectDebitMenuBottomSheet(
    onSupportClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes only on this outer column; the children build fresh Modifier
    // instances, so outside sizing or padding is not applied to them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixSheetHeader(GalrotixSheetHeaderConfig(title = stringResource(R.string.options), false), onDismissButtonClicked = onBackPressed)
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
        GalrotixSelectorRow(
            textFrameContent = TextFrameContent.JustTitle(stringResource(id = R.string.invest_menu_help_and_support)),
            onClick = { onSupportClicked() },
            leadingContent = RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.outlined.support),
            enabled = true,
            textFrameType = TextFrameType.Compact
        )
        // Trailing space below the last row uses the padding32 token, not the padding16 token
        // placed under the header.
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding32))
    }
}
