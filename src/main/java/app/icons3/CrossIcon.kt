/*
 * Builds a 24 by 24 X-shaped vector on first read and keeps it in CrossIcon.cache, so later reads
 * of cross return that same instance without rebuilding.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

object CrossIcon {
    var cache: ImageVector? = null
}

val SizesStability.cross: ImageVector
    get() {
        // Null means not built yet; the receiver is never read, so all receivers share one result.
        if (CrossIcon.cache != null) {
            return CrossIcon.cache!!
        }
        CrossIcon.cache = ImageVector.Builder(
            name = "Cross",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // One closed twelve-point polygon: each arm is a band 2 units wide along a
                // diagonal, e.g. corners (17.6568, 7.7573) and (16.2426, 6.3431) differ by 1.4142
                // on each axis, which is 2 units apart. The inner notches at 10.5858 and 13.4142
                // lie 1.4142 from the centre 12.
                moveTo(17.6568f, 7.7573f)
                lineTo(13.4142f, 12f)
                lineTo(17.6568f, 16.2426f)
                lineTo(16.2426f, 17.6568f)
                lineTo(12f, 13.4142f)
                lineTo(7.7573f, 17.6568f)
                lineTo(6.3431f, 16.2426f)
                lineTo(10.5858f, 12f)
                lineTo(6.3431f, 7.7573f)
                lineTo(7.7573f, 6.3431f)
                lineTo(12f, 10.5858f)
                lineTo(16.2426f, 6.3431f)
                lineTo(17.6568f, 7.7573f)
                close()
            }
        }.build()
        return CrossIcon.cache!!
    }
