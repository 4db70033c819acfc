/*
 * Wraps a row's trailing slot content in a padded Box that places it at the end edge, centred
 * vertically.
 */
package app.designsystem.row

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

@Composable
internal fun TrailingContainer(content: @Composable () -> Unit) {
    // Only the start side takes padding20, setting the gap from the row content before it; top,
    // end and bottom take padding8.
    Box(
        modifier = androidx.compose.ui.Modifier.padding(
            start = GalrotixTheme.paddings.padding20,
            top = GalrotixTheme.paddings.padding8,
            end = GalrotixTheme.paddings.padding8,
            bottom = GalrotixTheme.paddings.padding8,
        ),
        contentAlignment = Alignment.CenterEnd,
    ) {
        content()
    }
}
