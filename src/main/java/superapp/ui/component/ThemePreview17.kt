/*
 * Renders the bare default ServiceBox from EmptyThemePreview16 inside PassengerPreviewTheme via
 * the stored lambda16.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview17 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda16)
    }
}
