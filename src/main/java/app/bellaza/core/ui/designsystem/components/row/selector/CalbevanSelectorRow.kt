package app.bellaza.core.ui.designsystem.components.row.selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import row.BaseCalbevanRow
import row.RowLeadingContent
import textframe.TextFrameContent
import textframe.TextFrameType
import app.shapes.CalbevanTheme

/**
 * isEnabled and selected both default to false, so callers must pass true explicitly for either
 * state.
 */
@Composable
fun CalbevanSelectorRow(
    textFrameContent: TextFrameContent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: RowLeadingContent = RowLeadingContent.None,
    content: SelectorRowTrailingContent = SelectorRowTrailingContent.None,
    isEnabled: Boolean = false,
    backgroundColor: Color = CalbevanTheme.colors.content.tertiary,
    selected: Boolean = false,
    contentState: TextFrameType = TextFrameType.Default
) {
    // contentState is forwarded as textFrameType, and the trailing slot delegates to the chosen
    // variant's Content(). As in GalrotixSelectorRow, selected shows the chevron tinted with
    // backgroundColor and isEnabled shows the divider.
    BaseCalbevanRow(
        textFrameContent = textFrameContent,
        onClick = onClick,
        modifier = modifier,
        leadingContent = leadingContent,
        textFrameType = contentState,
        showChevron = selected,
        chevronColor = backgroundColor,
        showDivider = isEnabled,
        trailingContent = { content.Content() }
    )
}
