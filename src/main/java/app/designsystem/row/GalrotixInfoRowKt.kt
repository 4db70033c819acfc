package app.designsystem.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.BaseGalrotixRow
import row.leading.RowLeadingContent

/**
 * Info row built on BaseGalrotixRow. The optional content goes in the start slot, and trailingContent
 * always fills the end slot, defaulting to None.
 */
@Composable
fun GalrotixInfoRow(
    textFrameContent: TextFrameContent,
    modifier: Modifier = Modifier,
    textFrameType: TextFrameType = TextFrameType.Standard,
    trailingContent: InfoRowTrailingContent = InfoRowTrailingContent.None,
    leadingContent: RowLeadingContent = RowLeadingContent.None,
    isEnabled: Boolean = false,
    content: @Composable (() -> Unit)? = null
) {
    // The unnamed null and false must stay in their own argument positions, so their order has to
    // match BaseGalrotixRow's parameter list.
    BaseGalrotixRow(
        textFrameContent = textFrameContent,
        null,
        modifier = modifier,
        leadingContent = leadingContent,
        textFrameType = textFrameType,
        false,
        showDivider = isEnabled,
        belowContent = content,
        trailingContent = { trailingContent.Content() }
    )
}
