/*
 * Provides a profile row with a leading icon, a title and a trailing switch, built on
 * GalrotixControlRow and tinted with the primary content color.
 */
package app.imagecrop2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.GalrotixTheme
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import control.ControlRowTrailingContent
import control.GalrotixControlRow

@Composable
fun ProfileSwitchableRow(
    checked: Boolean,
    title: String,
    icon: ImageVector,
    onCheckChange: (Boolean) -> Unit,
) {
    // The switch shows only the checked value passed in and forwards each toggle to onCheckChange,
    // so the caller must pass the new value back for the switch to change.
    GalrotixControlRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = title,
            color = GalrotixTheme.colors.content.primary
        ),
        trailingContent = ControlRowTrailingContent.Switch(
            checked = checked,
            onCheckedChange = {
                onCheckChange(it)
            }
        ),
        leadingContent = RowLeadingContent.Icon.withDefaults(
            icon = icon,
            tint = GalrotixTheme.colors.content.primary,
        ),
    )
}
