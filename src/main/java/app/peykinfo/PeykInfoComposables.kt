/*
 * Holds composable lambdas that call the two preview objects, for passing as ready-made content
 * slots.
 */
package app.peykinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object PeykInfoComposables {
    /**
     * Runs inside a ColumnScope and passes that scope on to PeykInfoPreview.
     */
    internal val peykInfoLambda: @Composable ColumnScope.() -> Unit = {
        PeykInfoPreview(this)
    }
    internal val recordButtonLambda: @Composable () -> Unit = {
        RecordButtonPreview()
    }
}
