/*
 * Holds one shared top-bar composable that places a padded compass button in a column layout.
 */
package bottomsheetscaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compass.CompassFab
import app.shapes.CalbevanTheme

private object PreviewTopBarSingletons {
    /**
     * As an object property, the lambda is created once, and every caller gets that same instance.
     */
    val topBarContent: @Composable ColumnScope.() -> Unit = {
        CompassFab(
            modifier = Modifier
                .padding(
                    horizontal = CalbevanTheme.paddings.p16,
                    vertical = CalbevanTheme.paddings.p8
                )
        )
    }
}
