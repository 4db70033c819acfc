/*
 * Renders the ServicesPreview4 grid of repeated small rows inside PassengerPreviewTheme through
 * the stored lambda4 instance.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview5 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda4)
    }
}
