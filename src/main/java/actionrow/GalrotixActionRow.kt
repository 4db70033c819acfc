package actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.BaseGalrotixRow
import row.leading.RowLeadingContent

/**
 * GalrotixActionRow
 *
 * The GalrotixActionRow is a row that consists of a text frame placed in a row and a trailing
 * content, built on top of the base Galrotix row.
 * This composable has this features:
 *  - Text Content with TextFrame
 *  - Leading Content
 *  - Toggle to enable or disable the row
 *  - UI state for text frame color based on the [TextFrameType].
 *
 * @param trailingContent Content in the trailing part of the GalrotixActionRow.
 * @param textFrameContent The text and subText of the TextFrame.
 * @param modifier The modifier of this composable.
 * @param leadingContent Content in the leading part of the GalrotixActionRow.
 * @param isEnabled Toggle to enable or disable the row.
 * @param textFrameType A UI state for text frame color.
 * @param onClick A lambda that would be called when the row is clicked.
 */

@Composable
internal fun GalrotixActionRow(
    trailingContent: ActionRowTrailingContent,
    textFrameContent: TextFrameContent,
    modifier: Modifier = Modifier,
    leadingContent: RowLeadingContent = RowLeadingContent.None,
    isEnabled: Boolean = false,
    textFrameType: TextFrameType = TextFrameType.Standard,
    onClick: (() -> Unit)? = null,
) {
    // Every row is drawn square (roundContainer is always false), and the trailing content is
    // wrapped in a lambda that calls its Content(). isEnabled defaults to false, so a caller has
    // to pass true for an enabled row.
    BaseGalrotixRow(
        textFrameContent = textFrameContent,
        onClick = onClick,
        modifier = modifier,
        leadingContent = leadingContent,
        textFrameType = textFrameType,
        showChevron = false,
        showDivider = isEnabled,
        trailingContent = { trailingContent.Content() },
    )
}
