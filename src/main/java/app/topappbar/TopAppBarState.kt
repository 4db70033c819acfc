/*
 * Decides what the top app bar shows under its button row: nothing for HiddenState, or the title
 * followed by spacing for Expanded.
 */
package app.topappbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.spacer.CalbevanSpacer
import app.designsystem.spacer.SpacingToken
import app.shapes.CalbevanTheme

sealed class TopAppBarState {

    @Composable
    fun titleArea() {
        // This when covers every subclass of the sealed class, so a new subclass needs its own
        // branch here.
        when(this) {
            HiddenState -> {}
            is Expanded -> {
                // Titles longer than two lines are cut at maxLines.
                Text(
                    modifier = Modifier.padding(start = CalbevanTheme.paddings.p8),
                    text = this.title,
                    maxLines = 2,
                    style = CalbevanTheme.typography.headline.medium,
                )
                // Adds a 24-token gap after the title.
                CalbevanSpacer(SpacingToken.Type24)
            }
        }

    }
    data class  Expanded(val title: String): TopAppBarState()
    object HiddenState: TopAppBarState()
}
