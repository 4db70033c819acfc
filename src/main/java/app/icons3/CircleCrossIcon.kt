/*
 * Builds a 24 by 24 dp filled icon of a cross inside a ring as an ImageVector and exposes it as an
 * extension property on SizesStability. The getter builds the vector on its first call, keeps it
 * in the file-level variable and returns that instance afterwards.
 */
@file:JvmName("CircleCrossIcon")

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

// Built once on first access, then reused.
private var _circleCross: ImageVector? = null

val SizesStability.CircleCross: ImageVector
    get() {
        // Returning the stored vector here stops any call after the first from rebuilding the
        // three contours.
        if (_circleCross != null) {
            return _circleCross!!
        }
        _circleCross = ImageVector.Builder(
            name = "Circle-cross",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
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
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer circle of radius 10 around (12, 12), drawn as four cubic quarter arcs.
                // Each control point sits 5.5228 from its end point, about 0.5523 times the
                // radius, which is the usual cubic approximation of a circle.
                moveTo(12f, 2f)
                curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                close()
                // Inner circle of radius 8, built the same way (8 × 0.5523 ≈ 4.4183). Under the
                // even-odd rule the band between the two circles is filled and the disc inside
                // becomes a hole, leaving a ring 2 units thick.
                moveTo(12f, 4f)
                curveTo(7.5817f, 4f, 4f, 7.5817f, 4f, 12f)
                curveTo(4f, 16.4183f, 7.5817f, 20f, 12f, 20f)
                curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
                curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
                close()
                // Twelve-point cross with arms at 45 degrees. From (14.1213, 8.4645) to (15.5355,
                // 9.8787) is 1.4142 on each axis, so each arm is 2 units wide. A point on the
                // cross lies inside all three contours, an odd count, so even-odd fills it again
                // inside the hole.
                moveTo(14.1213f, 8.4645f)
                lineTo(15.5355f, 9.8787f)
                lineTo(13.414f, 12.0f)
                lineTo(15.5355f, 14.1213f)
                lineTo(14.1213f, 15.5355f)
                lineTo(12.0f, 13.414f)
                lineTo(9.8787f, 15.5355f)
                lineTo(8.4645f, 14.1213f)
                lineTo(10.586f, 12.0f)
                lineTo(8.4645f, 9.8787f)
                lineTo(9.8787f, 8.4645f)
                lineTo(12.0f, 10.586f)
                lineTo(14.1213f, 8.4645f)
                close()
            }
        }.build()

        return _circleCross!!
    }
