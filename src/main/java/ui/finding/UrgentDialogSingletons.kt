/*
 * Holds one shared composable that centres an UrgentDialog, both vertically and horizontally,
 * inside a column that fills the space its parent scope gives it.
 */
package ui.finding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object UrgentDialogSingletons {
    val urgentDialogComposable: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every argument is fixed: two Long values, false, and three empty lambdas, so no
            // action taken in this dialog has any effect here.
            UrgentDialog(
                34000L,
                45000L,
                false,
                { },
                { },
                { }
            )
        }
    }
}
