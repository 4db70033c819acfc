/*
 * Holds one shared composable for a navigation destination; it ignores its back-stack entry and
 * shows the multiple-service selection.
 */
package ui.finding

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.multiservice.selection.MultipleServiceSelectionComposable

internal object FindingNavGraphSingletons {
    val navGraphComposable: @Composable ((NavBackStackEntry) -> Unit) = {
        MultipleServiceSelectionComposable()
    }
}
