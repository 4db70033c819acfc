/*
 * Provides a profile row that wraps GalrotixSelectorRow with a title, an optional subtitle and an
 * optional click action, along with a light and dark preview.
 */
package app.imagecrop2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent

@Composable
fun ProfileRow(
    title: String,
    subtitle: String? = null,
    isEnabled: Boolean = true,
    trailingContent: SelectorRowTrailingContent = SelectorRowTrailingContent.None,
    onClick: (() -> Unit)? = null,
) {
    // A null subtitle becomes an empty description. A null onClick becomes a no-op handler and
    // also makes isSelected false. For example, ProfileRow(title = "A") passes description "" and
    // isSelected false, while any non-null onClick gives isSelected true.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = title,
            description = subtitle.orEmpty(),
            descriptionColor = GalrotixTheme.colors.content.tertiary,
            titleColor = GalrotixTheme.colors.content.primary,
        ),
        enabled = isEnabled,
        trailingContent = trailingContent,
        onClick = onClick ?: {},
        isSelected = onClick != null,
        textFrameType = TextFrameType.Standard,
    )
}

/**
 * Passes no onClick, so the preview shows the row unselected.
 */
@Composable
@PreviewLightDark
fun ProfileRowPreview(){
    PassengerPreviewTheme {
        ProfileRow(
            title = "Account Title",
            subtitle = "Account Subtitle"
        )
    }
}
