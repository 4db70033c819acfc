/*
 * Renders the ServicesPreview8 grid inside PassengerPreviewTheme, passing the stored lambda8 as
 * the theme's content.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview9 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda8)
    }
}
