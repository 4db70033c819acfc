/*
 * Has the same kinds as NotifyToast.ToastType: four fixed presets, plus Custom carrying its own
 * background color, content color and icon.
 */
package ui.snackbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

sealed class ToastStyle {
    data object Success : ToastStyle()
    data object Error : ToastStyle()
    data object Inverse : ToastStyle()
    data object Info : ToastStyle()
    data class Custom(
        val backgroundColor: Color,
        val contentColor: Color,
        val icon: ImageVector
    ) : ToastStyle()
}
