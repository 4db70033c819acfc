/*
 * Gives the caller's content one modifier that pins it full-width to the top center of the
 * enclosing box and sets its opacity and measured height, both taken from the same progress value.
 */
package searchbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import progress.ProgressConverter
import ui.sizing.measureHeight

@Composable
fun BoxScope.SearchBarUpperContentByProgress(progress: Float, content: @Composable (Modifier) -> Unit) {
    content(
        Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter)
            .graphicsLayer {
                // Alpha is set inside graphicsLayer, so it only changes drawn opacity and leaves
                // layout untouched.
                this.alpha = ProgressConverter.convertProgressStartForStartRange(progress, 0.4f)
            }
            .layout(measureHeight(ProgressConverter.convertProgressToDoubleInFirstHalf(progress)))
    )
}
