/*
 * Holds two composable lambdas, created once per process, that pass a given modifier to the
 * expand-mode or collapse-mode upper content; both match SearchBarUpperContentByProgress's content
 * parameter type.
 */
package searchbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SearchBarUpperContentSingletons {
    val expandModeLambda: @Composable (Modifier) -> Unit = { contentModifier ->
        SearchBarUpperContentInExpandMode(modifier = contentModifier)
    }
    val collapseModeLambda: @Composable (Modifier) -> Unit = { contentModifier ->
        SearchBarUpperContentInCollapseMode(modifier = contentModifier)
    }
}
