/*
 * Draws a vertical dashed divider. The composable sizes a Canvas to the stroke thickness. A
 * private DrawScope extension then strokes one line from the canvas top to its bottom with a dash
 * path effect.
 */
package app.ui.shape

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = GalrotixTheme.colors.border.primary,
    thickness: Dp = 1.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
) {
    // The width equals the thickness, while the height, and so the line's length, comes from the
    // caller's modifier or incoming constraints.
    Canvas(modifier = modifier.width(thickness)) {
        drawDashedLine(dashLength, gapLength, color, thickness)
    }
}

private fun DrawScope.drawDashedLine(dashLength: Dp, gapLength: Dp, color: Color, thickness: Dp) {
    // Dp values become pixels through the scope's density; at density 2, the default 4.dp dash and
    // 4.dp gap give intervals of 8px on, 8px off.
    val dashPx = dashLength.toPx()
    val gapPx = gapLength.toPx()
    drawLine(
        color = color,
        start = Offset.Zero,
        end = Offset(x = 0f, y = size.height),
        strokeWidth = thickness.toPx(),
        pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(dashPx, gapPx)),
    )
}
