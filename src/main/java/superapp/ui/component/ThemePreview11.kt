/*
 * Renders the ServicesPreview10 grid inside PassengerPreviewTheme by handing it the stored
 * lambda10 instance.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

object ThemePreview11 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        PassengerPreviewTheme(content = SuperAppServicesSingletons.lambda10)
    }
}
