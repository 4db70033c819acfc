/*
 * Default composable lambdas for SwipeDismissSnackbar: the content draws a standard Material
 * Snackbar, and the swipe background draws nothing.
 */
package app.ui.toast

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

internal object SwipeDismissSnackbarComposables {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        Snackbar(data)
    }

    val swipeContentLambda: @Composable RowScope.() -> Unit = {
    }
}
