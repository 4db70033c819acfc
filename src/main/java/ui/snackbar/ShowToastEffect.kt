/*
 * Shows one toast as a short snackbar: maps its type to a style, stores that style in the shared
 * holder for the snackbar content to draw, then suspends until the snackbar ends and calls clear
 * on the controller.
 */
package ui.snackbar

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import ui.snackbar.NotifyToast.ToastType

internal suspend fun ShowToastEffect(
    toast: NotifyToast?,
    styleHolder: ValueHolder<ToastStyle?>,
    snackbarHostState: SnackbarHostState,
    toastHolder: Lazy<ToastController>
) {
    if (toast == null) return
    // A null toast or a toast with no type returns before any style is set or snackbar shown.
    val toastStyle = when (val type = toast.type ?: return) {
        is ToastType.Success -> ToastStyle.Success
        is ToastType.Error -> ToastStyle.Error
        is ToastType.Info -> ToastStyle.Info
        is ToastType.Inverse -> ToastStyle.Inverse
        is ToastType.Custom -> ToastStyle.Custom(
            backgroundColor = type.backgroundColor,
            contentColor = type.contentColor,
            icon = type.icon,
        )
    }
    styleHolder.value = toastStyle
    // Dismissed and ActionPerformed both lead to the same clear call.
    when (
        snackbarHostState.showSnackbar(
            message = toast.title,
            duration = SnackbarDuration.Short
        )
    ) {
        SnackbarResult.Dismissed -> {
            toastHolder.value.clear()
        }

        SnackbarResult.ActionPerformed -> {
            toastHolder.value.clear()
        }
    }
}
