/*
 * Builds a profile-screen row on top of GalrotixSelectorRow with a title, a leading icon and a
 * click handler, and adds two previews wrapped in PassengerPreviewTheme. The row function forwards
 * its two boolean flags straight into the selector row's selection and enabled state.
 */
package app.imagecrop2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.GalrotixTheme as AppTheme
import app.theme2.PassengerPreviewTheme
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent.Icon
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow

@Composable
internal fun ProfileDeleteAccountRowPreview() {
    PassengerPreviewTheme {
        ProfileItemRow(
            title = "DeleteAccount",
            icon = Icons.Filled.Clear,
            onCLick = {}
        )
    }
}

@Composable
internal fun ProfileLogoutRowPreview() {
    PassengerPreviewTheme {
        ProfileItemRow(
            title = "Logout",
            icon = Icons.Filled.Person,
            isDivider = false,
            onCLick = {}
        )
    }
}

/**
 * Wraps GalrotixSelectorRow and always tints the title and icon with the primary content colour.
 * hasLoading and isDivider both default to true, so callers pass false to opt out.
 */
@Composable
internal fun ProfileItemRow(
    title: String,
    icon: ImageVector,
    hasLoading: Boolean = true,
    isDivider: Boolean = true,
    onCLick: () -> Unit
) {
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = title,
            color = AppTheme.colors.content.primary
        ),
        onClick = onCLick,
        leadingContent = Icon.withDefaults(
            icon = icon,
            tint = AppTheme.colors.content.primary
        ),
        isSelected = hasLoading,
        enabled = isDivider,
        textFrameType = TextFrameType.Standard
    )
}
