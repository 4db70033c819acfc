package taxi.tap30.passenger.compose.designsystem.components.row.selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.BaseGalrotixRow
import row.leading.RowLeadingContent

/**
 * Thin wrapper over BaseGalrotixRow with no badge; trailingContent is drawn in the additionalRow
 * slot. enabled defaults to false, so callers wanting an enabled row must pass true.
 */
@Composable
fun GalrotixSelectorRow(
    textFrameContent: TextFrameContent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: RowLeadingContent = RowLeadingContent.None,
    trailingContent: SelectorRowTrailingContent = SelectorRowTrailingContent.None,
    isSelected: Boolean = false,
    color: Color = GalrotixTheme.colors.content.tertiary,
    enabled: Boolean = false,
    textFrameType: TextFrameType = TextFrameType.Standard
) {
    BaseGalrotixRow(
        textFrameContent = textFrameContent,
        onClick = onClick,
        modifier = modifier,
        leadingContent = leadingContent,
        textFrameType = textFrameType,
        showChevron = isSelected,
        chevronTint = color,
        showDivider = enabled,
        belowContent = null,
        trailingContent = { trailingContent.Content() },
    )
}
