/*
 * Holds one toast's title, its style kind and a key.
 */
package ui.snackbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The key defaults to the creation time in milliseconds, so identical toasts made at different
 * times compare unequal as data objects.
 */
data class NotifyToast(
    val title: String,
    val type: ToastType,
    val rememberedKey: Any = System.currentTimeMillis()
) {
    sealed class ToastType {
        data object Success : ToastType()
        data object Error : ToastType()
        data object Inverse : ToastType()
        data object Info : ToastType()
        data class Custom(
            val backgroundColor: Color,
            val contentColor: Color,
            val icon: ImageVector
        ) : ToastType()
    }
}
