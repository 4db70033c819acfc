/*
 * Keeps the preview content for the BNPL options sheet as one shared lambda object.
 */
package bnploptions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
internal object BnplOptionsSheetSingletons {
    /**
     * Typed as a ColumnScope extension because PassengerPreviewTheme takes it as content; both
     * callbacks are empty.
     */
    val `previewLambda`: @Composable ColumnScope.() -> Unit = @Composable {
        RedesignedBnplOptionsBottomSheet(
            modifier = Modifier
        ,   onDismissClick = {}
        ,   onItemClicked = {}
        )
    }
}
