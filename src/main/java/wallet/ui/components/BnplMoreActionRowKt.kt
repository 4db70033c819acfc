/*
 * Renders one tappable selector row for a BnplMoreActionUiModel, with the item's title as the only
 * text and its remote icon in the leading slot. The enabled state and the click handler go
 * straight through to GalrotixSelectorRow, so the caller controls both and this composable holds
 * no state.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bnpl.ui.BnplMoreActionUiModel
import app.designsystem.extension.UrlImageIcon
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow

@Composable
internal fun BnplMoreActionRow(
    item: BnplMoreActionUiModel,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    GalrotixSelectorRow(
        modifier = Modifier.fillMaxWidth(),
        textFrameContent = TextFrameContent.JustTitle(title = item.title),
        leadingContent = RowLeadingContent.Compose {
            // The leading slot is a fixed 64dp-wide box that fills the height the row gives it, so
            // the icon stays centred both ways however tall the row is.
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // The 24dp icon inside the 64dp box leaves (64 - 24) / 2 = 20dp of space on each
                // side.
                UrlImageIcon(
                    modifier = Modifier.size(24.dp),
                    url = item.iconUrl
                )
            }
        },
        enabled = isEnabled,
        onClick = onClick
    )
}
