/*
 * Holds a bottom-sheet content lambda that takes padding and draws nothing.
 */
package app.settings.row

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object NewPreviewBottomSheetComposables {
    val bottomSheetLambda: @Composable (PaddingValues) -> Unit = {}
}
