package ui.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once and handed out as the same instance, so Compose sees an unchanged
 * parameter and can skip recomposing callers.
 */
internal object SwipeToDismissSnackbarSingletons {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
    val rowScopeLambda: @Composable() RowScope.() -> Unit = {}
    /**
     * Returns a singleton lambda expression for a @Composable function. This enables recomposition
     * optimizations by the Compose runtime.
     */
    internal fun getLambda_1() = snackbarLambda
    /**
     * Returns a singleton lambda expression for a @Composable function. This enables recomposition
     * optimizations by the Compose runtime.
     */
    internal fun getLambda_2() = rowScopeLambda
}
