/*
 * Builds a 16 by 16 icon on first read and caches it in a file-private variable shared by every
 * ShapesStability receiver. The icon is a filled disc with a check mark cut out of it, drawn as
 * two contours of one path.
 */
@file:JvmName("CircleTickIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.CircleTick: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Body",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Under EvenOdd, points inside both the disc and the tick are crossed twice and left
            // unfilled, so the tick shows through as a hole.
            path(
                fill = SolidColor(Color(0xFF048848)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Four cubics approximate a circle centred at (8, 8) with radius 7.5; the control
                // offset 4.14 is about 0.552 × 7.5, the usual factor for a quarter circle.
                moveTo(8f, 0.5f)
                curveTo(12.14f, 0.5f, 15.5f, 3.86f, 15.5f, 8f)
                curveTo(15.5f, 12.14f, 12.14f, 15.5f, 8f, 15.5f)
                curveTo(3.86f, 15.5f, 0.5f, 12.14f, 0.5f, 8f)
                curveTo(0.5f, 3.86f, 3.86f, 0.5f, 8f, 0.5f)
                close()
                // Tick outline whose two arms meet at (7.25, 11.31); the band is about 1.5 units
                // wide, since (11.22, 5.22) to (12.28, 6.28) moves 1.06 on each axis and √(2 ×
                // 1.06²) ≈ 1.5.
                moveTo(11.2197f, 5.2197f)
                lineTo(7.25f, 9.1894f)
                lineTo(5.5303f, 7.4697f)
                lineTo(4.4697f, 8.5304f)
                lineTo(7.25f, 11.3107f)
                lineTo(12.2803f, 6.2804f)
                lineTo(11.2197f, 5.2197f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
