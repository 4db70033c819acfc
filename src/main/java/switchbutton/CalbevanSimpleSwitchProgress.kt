package switchbutton

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme

/**
 * Kotlin form of CalbevanSimpleSwitchProgressKt.java: a 12dp ring with a 2dp stroke, content
 * primary when selected and content disable otherwise.
 */
@Composable
fun CalbevanSimpleSwitchProgress(
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val color = if (selected) {
        CalbevanTheme.colors.content.primary
    } else {
        CalbevanTheme.colors.content.disable
    }
    CircularProgressIndicator(
        modifier = modifier.size(12.dp),
        color = color,
        strokeWidth = 2.dp,
    )
}
