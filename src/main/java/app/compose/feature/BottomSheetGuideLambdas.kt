/*
 * Wraps BottomSheetGuide in a ColumnScope composable lambda that is created once as an object
 * property.
 */
package app.compose.feature

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object BottomSheetGuideLambdas {
    val bottomSheetGuideLambda: @Composable ColumnScope.() -> Unit = {
        BottomSheetGuide()
    }
}
