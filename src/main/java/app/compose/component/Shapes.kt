/*
 * Draws simple filled figures on a Compose Canvas and builds a small left-pointing chevron that
 * can be repeated in a row with a separate alpha per copy. The chevron is a GenericShape built
 * from listArrowPath: Arrow clips an 8 x 12 dp box to it and fills that box, and ArrowContainer
 * lays out several Arrows whose opacity comes from a shared alpha holder.
 */
package app.compose.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerOldPreviewTheme
import designsystem.tools.AlphaArrayHolder
import app.theme2.LocalNavigation

@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, style: DrawStyle = Fill) {
    // With no radius or center given, drawCircle centers the circle and uses half the smaller side
    // as its radius, so a non-square modifier still gives a circle.
    Canvas(modifier, onDraw = { drawCircle(color = color, style = style) })
}

@Composable
fun RoundRect(modifier: Modifier, color: Color, radius: Float) {
    // The same radius in pixels is used for both the x and y corner radii.
    Canvas(modifier, onDraw = { drawRoundRect(color, cornerRadius = CornerRadius(radius), style = Fill) })
}

@Composable
fun Rectangle(modifier: Modifier, color: Color) {
    Canvas(modifier, onDraw = { drawRect(color = color, style = Fill) })
}

@Composable
fun Rectangle(modifier: Modifier, brush: Brush) {
    // Draws with a brush instead of a color, so gradients can fill the whole canvas.
    Canvas(modifier, onDraw = { drawRect(brush = brush) })
}

// Left-pointing chevron, scaled from a 707 x 1134 design grid.
private fun listArrowPath(path: Path, size: Size, direction: LayoutDirection) {
    // Each point is scaled per axis, so at 8 x 12 dp the inner notch falls near x = 282/707 * 8 ≈
    // 3.2 dp, y = 6 dp, and the tip falls at x = 0, y = 6 dp.
    path.moveTo(size.width * 566f / 707f, size.height * 0f / 1134f)
    path.lineTo(size.width * 707f / 707f, size.height * 141f / 1134f)
    path.lineTo(size.width * 282f / 707f, size.height * 567f / 1134f)
    path.lineTo(size.width * 707f / 707f, size.height * 991f / 1134f)
    path.lineTo(size.width * 566f / 707f, size.height * 1134f / 1134f)
    path.lineTo(size.width * 0f / 707f, size.height * 567f / 1134f)
}

@Composable
fun Arrow(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.background
) {
    // The shape is remembered so each recomposition reuses one instance instead of building a new
    // one.
    val shape = remember { GenericShape(::listArrowPath) }
    Box(modifier = modifier
        .size(width = 8.dp, height = 12.dp)
        .clip(shape)
        .background(color))

}

@Composable
fun ArrowContainer(
    modifier: Modifier = Modifier,
    color: Color,
    alphaArrays: AlphaArrayHolder<FloatArray>,
    count: Int
) {
    Row(modifier.padding(horizontal = 0.dp, vertical = 6.dp), Arrangement.Start, Alignment.Top) {
        // The value array needs at least count entries, or indexing it throws.
        repeat(count) { index ->
            Arrow(color = color.copy(alpha = alphaArrays.value[index]))
        }
    }
}

@Composable
fun ArrowPreview() {
    // The preview theme supplies MaterialTheme.colors, which Arrow reads for its default color.
    PassengerOldPreviewTheme(LocalNavigation) {
        Arrow()
    }
}
