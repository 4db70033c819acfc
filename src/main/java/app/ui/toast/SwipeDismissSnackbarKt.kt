/*
 * Wraps snackbar content in SwipeToDismiss, so a swipe in either horizontal direction dismisses it
 * over an empty background.
 */
package app.ui.toast

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.SnackbarData
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

@Composable
fun SwipeDismissSnackbar(
    data: SnackbarData,
    onDismiss: (() -> Unit)? = null,
    content: @Composable (SnackbarData) -> Unit = SwipeDismissSnackbarComposables.snackbarLambda,
) {
    val state = rememberDismissState(
        confirmStateChange = {
            if (it != DismissValue.Default) {
                data.dismiss()
                onDismiss?.invoke()
            }
            true
        }
    )

    SwipeToDismiss(
        state = state,
        directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
        background = SwipeDismissSnackbarComposables.swipeContentLambda,
        dismissContent = {
            content(data)
        },
    )
}
