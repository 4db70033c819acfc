/*
 * Wraps trailing row content in a padded Box whose insets come from theme paddings, and centers
 * the content inside it.
 */
package actionrow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme as AppTheme2

@Composable
fun Container(
    content: @Composable () -> Unit,
) {
    // Start, top, end and bottom insets each read their own theme value.
    Box(
        modifier = Modifier.padding(
            start = AppTheme2.paddings.padding16,
            top = AppTheme2.paddings.padding8,
            end = AppTheme2.paddings.padding4,
            bottom = AppTheme2.paddings.padding8
        ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
