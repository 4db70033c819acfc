/*
 * Renders the ServicesPreview12 grid with its customised items inside PassengerPreviewTheme
 * through the stored lambda12.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview13 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda12)
    }
}
