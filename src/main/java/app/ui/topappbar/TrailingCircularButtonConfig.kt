/*
 * Icon, tint and click handler for the circular trailing button; tint defaults to
 * Color.Unspecified.
 */
package app.ui.topappbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class TrailingCircularButtonConfig(
    val icon: ImageVector,
    val iconTint: Color = Color.Unspecified,
    val onClick: () -> Unit,
)
