/*
 * Renders the ServicesPreview14 grid, with its combined row, inside PassengerPreviewTheme through
 * the stored lambda14.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview15 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda14)
    }
}
