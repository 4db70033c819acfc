/*
 * Draws the snackbar message in the style last stored in the shared holder, below the status bar,
 * and draws nothing while that style is null.
 */
package ui.snackbar

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SnackbarContent(
    styleHolder: ValueHolder<ToastStyle?>,
    data: SnackbarData
) {
    styleHolder.value?.let { style ->
        GalrotixSnackBar(style, data.message, Modifier.statusBarsPadding())
    }
}
