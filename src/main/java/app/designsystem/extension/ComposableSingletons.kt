/*
 * Holds one shared composable lambda that previews the verticalShadow modifier inside a
 * ColumnScope, and any code in the module can replace it because it is an internal var.
 */
package app.designsystem.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    // Preview content: a 100dp box with a red vertical shadow.
    internal var previewContent: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.size(100.dp).verticalShadow(Color.Red, 50.dp)) {}
    }
}
