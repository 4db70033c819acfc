/*
 * Shows each snackbar from the given SnackbarHostState inside a swipe-to-dismiss wrapper. A swipe
 * in either horizontal direction dismisses the current snackbar and then calls the optional
 * onDismiss callback. Callers can replace the default Material Snackbar rendering through
 * snackbarContent.
 */
package ui.snackbar

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

/**
 * SwipeToDismiss and rememberDismissState are experimental Material APIs and need this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDismissSnackbar(
    snackbarHostState: SnackbarHostState,
    onDismiss: (() -> Unit)? = null,
    snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(snackbarData = data)
    },
) {
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { data ->

            // Any swipe away from the default position dismisses the snackbar
            val dismissState = rememberDismissState(
                confirmStateChange = {
                    if (it != DismissValue.Default) {
                        // Dismissing the data ends the pending showSnackbar call with a dismissed
                        // result before onDismiss runs, and returning true below lets the swipe
                        // finish.
                        data.dismiss()
                        onDismiss?.invoke()
                    }
                    true
                }
            )

            SwipeToDismiss(
                state = dismissState,
                directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
                background = {},
                dismissContent = {
                    snackbarContent(data)
                }
            )
        }
    )
}
