/*
 * Renders the ServicesPreview6 grid, with its customised third item, inside PassengerPreviewTheme
 * via the stored lambda6.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview7 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda6)
    }
}
