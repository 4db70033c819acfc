/*
 * Models whether the top app bar shows a title. Collapsed adds nothing below the button row, while
 * Expanded adds its title in headline style followed by a fixed spacer.
 */
package designsystem.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

sealed class GalrotixTopAppBarState {

    object Collapsed : GalrotixTopAppBarState()

    data class Expanded(val title: String) : GalrotixTopAppBarState()

    /**
     * Emits into the caller's layout, so in GalrotixTopAppBar the title and spacer stack below the
     * button row.
     */
    @Composable
    fun titleArea() {
        when (this) {
            // Collapsed emits no composables, so the bar gains no height below the row.
            Collapsed -> Unit
            is Expanded -> {
                // A long title wraps to at most two lines, and the start padding indents it from
                // the column edge.
                Text(
                    text = title,
                    style = GalrotixTheme.typography.headline.medium,
                    modifier = Modifier.padding(start = GalrotixTheme.paddings.padding8),
                    maxLines = 2
                )
                // The spacer after the title keeps it apart from whatever the caller places below
                // the bar.
                GalrotixSpacer(SpacerSize.Type24)
            }
        }
    }
}
