/*
 * Builds and caches a 24-unit icon from one closed six-point polygon forming a bent band. Because
 * it is a single outline that does not cross itself, the even-odd rule fills it the same way
 * non-zero would. The first read creates the vector, and later reads return the stored one.
 */
@file:JvmName("TickIcon")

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

/**
 * File-private cache for this icon, which stays null before the first read.
 */
private var icon: ImageVector? = null

val ShapesStability.Tick: ImageVector
    get() {
        icon?.let { return it }

        return ImageVector.Builder(
            name = "TickFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // path 1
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
                // The band's end edges, such as (21, 7.1106) to (18.8812, 5), are about 3 units
                // long. Its inner corner at (9.1194, 14.7789) sits about 4.2 units above the outer
                // corner at (9.1194, 19).
                moveTo(x = 21f, y = 7.1106f)
                lineTo(x = 9.1194f, y = 19f)
                lineTo(x = 3f, y = 13.0643f)
                lineTo(x = 5.1188f, y = 10.9537f)
                lineTo(x = 9.1194f, y = 14.7789f)
                lineTo(x = 18.8812f, y = 5f)
                lineTo(x = 21f, y = 7.1106f)
                close()
            }
        }.build().also { icon = it }
    }
