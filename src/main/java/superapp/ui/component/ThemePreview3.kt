/*
 * Renders the ServicesPreview2 grid inside PassengerPreviewTheme, passing the stored lambda2 so no
 * new content lambda is created.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview3 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda2)
    }
}
