/*
 * Holds a ColumnScope composable lambda that renders InvestResultModal with fixed text, the
 * theme's light success spot icon and an empty action callback.
 */
package app.focus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.GalrotixTheme

data object InvestResultModalPreview {
    val investResultModalPreview: @Composable ColumnScope.() -> Unit = {
        InvestResultModal(
            title = "عنوان",
            message = "توضیحات",
            image = GalrotixTheme.icons.spot.highPriority.light.success,
            onActionClick = {}
        )
    }
}
