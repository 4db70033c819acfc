package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A placeholder of the given height in the given shape: the base colour with a moving highlight
 * band. The width follows the modifier. (Parameters ordered so the JVM signature differs from the
 * shimmerWidth overload; callers name them.)
 */
@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    shape: Shape,
    color: Color,
    highlightColor: Color,
    height: Dp,
) {
    Shimmer(
        modifier = modifier.height(height),
        shape = shape,
        shimmerWidth = 64.dp,
        highlight = highlightColor,
        backgroundColor = color,
    )
}
