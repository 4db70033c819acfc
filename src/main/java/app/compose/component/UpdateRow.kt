/*
 * Shows an update entry: a vertical gap, then a selector row with a resource title, a download
 * icon and a numeral badge, styled with the disabled content colour and passed enabled = false.
 */
package app.compose.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.theme2.GalrotixTheme
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.core.compose.R

@Composable
fun UpdateRow(onClick: () -> Unit) {
    // Emitted as a sibling of the row, so the gap only stacks vertically inside a column-like
    // parent.
    Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding24))
    // The badge count is fixed at 1 and does not depend on any caller input.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.update_app)
        ),
        onClick = { onClick() },
        leadingContent = RowLeadingContent.Icon.withDefaults(
            icon = GalrotixTheme.icons.outlined.download
        ),
        trailingContent = SelectorRowTrailingContent.NumeralBadge(1),
        color = GalrotixTheme.colors.content.disable,
        enabled = false,
        textFrameType = TextFrameType.Standard
    )
}

@Preview()
@Composable
fun UpdateRowPreview() {
    // The preview passes an empty click handler.
    UpdateRow(onClick = {})
}
