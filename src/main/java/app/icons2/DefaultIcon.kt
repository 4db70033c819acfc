/*
 * Builds a 24-unit filled icon of two concentric circles and caches it in a file-private variable,
 * so the path data becomes an ImageVector only on the first read of the property. The even-odd
 * fill rule turns the inner circle into a hole, leaving a ring between radius 5 and radius 10
 * around the point (12, 12). The getter never uses its receiver, so every receiver gets the same
 * cached instance.
 */
@file:JvmName("DefaultIcon")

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
 * Null until the getter first runs. Because it is private to this file, each icon file keeps its
 * own cache.
 */
private var icon: ImageVector? = null

val ShapesStability.Default: ImageVector
    get() {
        icon?.let { return it }

        return ImageVector.Builder(
            name = "DefaultFill",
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
                // Each circle is four cubic arcs whose control points sit 0.5523 times the radius
                // from the arc ends: 12 - 10 × 0.5523 gives 6.4771 here, and 12 - 5 × 0.5523 gives
                // 9.2386 for the inner circle.
                moveTo(x = 2f, y = 12f)
                curveTo(x1 = 2f, y1 = 6.4771f, x2 = 6.4771f, y2 = 2f, x3 = 12f, y3 = 2f)
                curveTo(x1 = 17.5228f, y1 = 2f, x2 = 22f, y2 = 6.4771f, x3 = 22f, y3 = 12f)
                curveTo(x1 = 22f, y1 = 17.5228f, x2 = 17.5228f, y2 = 22f, x3 = 12f, y3 = 22f)
                curveTo(x1 = 6.4771f, y1 = 22f, x2 = 2f, y2 = 17.5228f, x3 = 2f, y3 = 12f)
                close()
                moveTo(x = 7f, y = 12f)
                curveTo(x1 = 7f, y1 = 9.2386f, x2 = 9.2386f, y2 = 7f, x3 = 12f, y3 = 7f)
                curveTo(x1 = 14.7614f, y1 = 7f, x2 = 17f, y2 = 9.2386f, x3 = 17f, y3 = 12f)
                curveTo(x1 = 17f, y1 = 14.7614f, x2 = 14.7614f, y2 = 17f, x3 = 12f, y3 = 17f)
                curveTo(x1 = 9.2386f, y1 = 17f, x2 = 7f, y2 = 14.7614f, x3 = 7f, y3 = 12f)
                close()
            }
        }.build().also { icon = it }
    }
