/*
 * Models the trailing slot of a selector row as a closed set of variants that each draw themselves
 * through Content(), so CalbevanSelectorRow just calls content.Content() without branching on the
 * kind.
 */
package app.bellaza.core.ui.designsystem.components.row.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import app.designsystem.spacer.CalbevanSpacer
import app.designsystem.spacer.SpacingToken
import app.shapes.CalbevanTheme

@Immutable
sealed interface SelectorRowTrailingContent {

    @Composable
    fun Content()

    object None : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            // None still takes room: it draws a Type20 spacer, so rows without trailing content
            // keep an end gap.
            CalbevanSpacer(SpacingToken.Type20)
        }
    }

    data class Icon(
        private val painter: Painter,
        val tint: Color
    ) : SelectorRowTrailingContent {

        @Composable
        override fun Content() {
            // A null description marks the icon as decorative; clip comes before padding, so the
            // pill shape bounds the padded area.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .clip(CalbevanTheme.shapes.pill)
                    .padding(CalbevanTheme.paddings.p10),
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }

    /**
     * Data-class equality compares the lambda instance, so a fresh lambda on each recomposition
     * yields unequal values.
     */
    data class Dynamic(val content: @Composable () -> Unit) : SelectorRowTrailingContent {
        @Composable
        override fun Content() {
            content.invoke()
        }
    }
}
