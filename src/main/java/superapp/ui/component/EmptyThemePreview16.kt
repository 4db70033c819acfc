/*
 * Renders a ServiceBox with no arguments, so everything it shows comes from ServiceBox's defaults.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EmptyThemePreview16 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        ServiceBox()
    }
}
