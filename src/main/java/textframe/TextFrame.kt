/*
 * Lays frame content out in a column, with its vertical padding and its content both chosen by one
 * frame type.
 */
package textframe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TextFrame(
    textFrameContent: TextFrameContent,
    modifier: Modifier = Modifier,
    type: TextFrameType = TextFrameType.Default,
) {
    // Padding follows the caller's modifier, so it falls inside any background set there.
    val textModifier = modifier.padding(
        top = type.topPadding(),
        bottom = type.bottomPadding(),
    )
    val content: @Composable ColumnScope.() -> Unit = textFrameContent.content(type)

    Column(modifier = textModifier) {
        content()
    }
}
