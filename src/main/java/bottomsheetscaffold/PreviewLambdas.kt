/*
 * Holds two reusable composable lambdas that each emit just an empty Box with no modifiers.
 */
package bottomsheetscaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PreviewLambdas {
    /**
     * Needs a ColumnScope receiver, so it can only be called within column content.
     */
    val topBarContentLambda: (@Composable ColumnScope.() -> Unit) = {
        Box(Modifier)
    }
    val boxLambda: (@Composable () -> Unit) = {
        Box(Modifier)
    }
}
