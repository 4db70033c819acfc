/*
 * Holds one composable lambda, created once in an object, that renders FABPreview within a
 * ColumnScope.
 */
package app.preview.fab

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object FabPreviewSingletons {
    val fabPreviewLambda: @Composable (ColumnScope.() -> Unit) = { FABPreview() }
}
