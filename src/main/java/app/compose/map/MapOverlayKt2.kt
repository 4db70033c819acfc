/*
 * Draws curved arc strokes and then keyed marker composables inside one clipped box, so markers
 * render over arcs. Each arc gets a Spacer whose drawBehind calls drawForPath, which rebuilds a
 * shared Path as a chain of quadratic curves through the arc's points. buildCurvePath picks each
 * curve's bend angle, and getAnchorPoint turns it into a control point.
 */
package app.compose.map

import android.graphics.PointF
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList as c_2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Render marker and arc together.
 */
@Composable
fun ComposeMapOverlay(
    arcs: c_2<ComposeArc>,
    markers: c_2<ComposeMarker>,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.clip(RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Every arc's draw lambda shares this Path. It is recreated only when arcs changes, and
        // buildCurvePath resets it before each stroke.
        val path = remember(arcs) { Path() }

        arcs.forEach { arc ->
            key(arc.id) {
                val color = arc.arcStyle.color
                val strokeWidth = arc.arcStyle.strokeWidth
                Spacer(modifier = Modifier.drawBehind {
                    drawForPath(path, arc.points, color, strokeWidth)
                })
            }
        }

        markers.forEach { marker ->
            key(marker.key) {
                marker.content(marker.position)
            }
        }
    }
}

fun DrawScope.drawForPath(path: Path, points: List<PointF>, color: Color, strokeWidth: Dp) {
    // Fewer than two points draws nothing, which also keeps first() in buildCurvePath from seeing
    // an empty list.
    if (points.size < 2) return
    path.buildCurvePath(points)
    drawPath(
        path,
        color = color,
        style = Stroke(width = strokeWidth.toPx())
    )
}

fun DrawScope.drawForPath(path: Path, points: List<PointF>, brush: Brush, strokeWidth: Dp) {
    if (points.size < 2) return
    path.buildCurvePath(points)
    drawPath(
        path,
        brush = brush,
        style = Stroke(width = strokeWidth.toPx())
    )
}

private fun Path.buildCurvePath(list: List<PointF>) {
    reset()
    moveTo(list.first().x, list.first().y)
    // A three-point out-and-back list bends twice as far, -40 instead of -20.
    val radius = if (list.first() == list.last() && list.size == 3) -40f else -20f
    list.zipWithNext { start, end ->
        val anchor = getAnchorPoint(start, end, if (end == list.first() && list.size <= 3) radius / 2 else radius)
        quadraticTo(anchor.x, anchor.y, end.x, end.y)
    }
}

fun getAnchorPoint(
    first: PointF,
    second: PointF,
    dst: Float = -20f
): PointF {
    // True only when first lies right of second with a different y. The swap then puts the left
    // point first.
    val side = (first.y < second.y && first.x > second.x) || (first.y > second.y && first.x > second.x)
    val point1 = if (side) second else first
    val point2 = if (side) first else second
    val angle = Math.toDegrees(Math.atan((point2.y.toDouble() - point1.y) / (point2.x.toDouble() - point1.x))) + dst
    val alpha = angle.toDouble()
    val distance = dst.toDouble()
    // Worked example: chord (0,0)→(100,0) with dst -20 gives 100/(2·53.84) ≈ 0.93.
    val radius = sqrt(
        (point2.y.toDouble() - point1.y).pow(2.0) +
                (point2.x.toDouble() - point1.x).pow(2.0)
    ) / (2 * Math.toDegrees(cos(Math.toRadians(distance))))
    // The toDegrees factor largely cancels the divisor above. The example yields an anchor near
    // (50, -18.2), over the chord's midpoint.
    val x = point1.x + radius * Math.toDegrees(cos(Math.toRadians(alpha)))
    val y = point1.y + radius * Math.toDegrees(sin(Math.toRadians(alpha)))
    return PointF(x.toFloat(), y.toFloat())
}
