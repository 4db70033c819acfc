/*
 * Builds the Edit vector icon once, caches it in this file's private cachedIcon and returns the
 * same ImageVector on every later read, using the same read, build and store order as the other
 * icon getters. Unlike the others, it adds its single even-odd path straight to the builder,
 * without a wrapping group.
 */
@file:JvmName("EditIcon")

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

private var cachedIcon: ImageVector? = null

public val SizesStability.Edit: ImageVector
    get() {
        var cached = cachedIcon

        if (cached == null) {
            cached = ImageVector.Builder(
                name = "Edit",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineWidth = 0f,
                ) {
                    // Closed outline running diagonally from the flat end at (3.8055, 14.4133) up
                    // to the rounded corner near (16.8263, 4.2209). The last two subpaths lie
                    // inside this outline.
                    moveTo(16.7169f, 4.1192f)
                    lineTo(16.8263f, 4.2209f)
                    lineTo(19.6547f, 7.0493f)
                    curveTo(20.4003f, 7.7949f, 20.4342f, 8.9826f, 19.7564f, 9.7683f)
                    lineTo(19.6547f, 9.8778f)
                    lineTo(9.4623f, 20.0702f)
                    horizontalLineTo(5.3055f)
                    curveTo(4.5288f, 20.0702f, 3.89f, 19.4799f, 3.8132f, 18.7235f)
                    lineTo(3.8055f, 18.5702f)
                    verticalLineTo(14.4133f)
                    lineTo(13.9979f, 4.2209f)
                    curveTo(14.7434f, 3.4754f, 15.9311f, 3.4415f, 16.7169f, 4.1192f)
                    close()
                    // Band from y 18 to 20 with a slanted left end: lineTo(14, 18) runs it from x
                    // 12 at the bottom to x 14 at the top.
                    moveTo(20f, 18f)
                    verticalLineTo(20f)
                    horizontalLineTo(12f)
                    lineTo(14f, 18f)
                    horizontalLineTo(20f)
                    close()
                    // This shape lies inside the first outline, so even-odd covers it twice and
                    // cuts it out as a hole.
                    moveTo(12.5837f, 8.4636f)
                    lineTo(5.806f, 15.2412f)
                    verticalLineTo(18.0696f)
                    lineTo(8.6352f, 18.0689f)
                    lineTo(15.4121f, 11.292f)
                    lineTo(12.5837f, 8.4636f)
                    close()
                    // Second hole inside the outline. Its edge from (13.9979, 7.0493) to (16.8263,
                    // 9.8778) runs parallel to the previous hole's edge from (12.5837, 8.4636) to
                    // (15.4121, 11.292), offset by (1.4142, -1.4143), which leaves a filled strip
                    // 2 units wide between the holes.
                    moveTo(15.4121f, 5.6351f)
                    lineTo(13.9979f, 7.0493f)
                    lineTo(16.8263f, 9.8778f)
                    lineTo(18.2405f, 8.4636f)
                    lineTo(15.4121f, 5.6351f)
                    close()
                }
            }
                .build()

            cachedIcon = cached
        }

        return cached
    }
