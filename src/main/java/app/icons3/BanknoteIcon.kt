/*
 * Builds a 24 by 24 banknote vector once and returns that same instance on every later read. The
 * getter checks BanknoteIcon.cache, and only while it is null runs ImageVector.Builder, stores the
 * result and returns it. All subpaths share one even-odd path, so nesting depth decides what is
 * painted: odd depth is filled, even depth is a hole.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

object BanknoteIcon {
    /**
     * Null until the first read of banknote; the getter never reads its receiver, so every
     * receiver shares this one vector.
     */
    var cache: ImageVector? = null
}

val SizesStability.banknote: ImageVector
    get() {
        if (BanknoteIcon.cache != null) {
            return BanknoteIcon.cache!!
        }
        BanknoteIcon.cache = ImageVector.Builder(
            name = "Banknote",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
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
                    // Outer bill
                    moveTo(23f, 5f)
                    verticalLineTo(19f)
                    horizontalLineTo(1f)
                    verticalLineTo(5f)
                    horizontalLineTo(23f)
                    close()
                    // Inner border
                    moveTo(21f, 7f)
                    horizontalLineTo(3f)
                    verticalLineTo(17f)
                    horizontalLineTo(21f)
                    verticalLineTo(7f)
                    close()
                    // Center emblem (circle)
                    moveTo(12f, 9f)
                    // Four cubic quarter arcs trace a radius-3 circle around (12, 12), with
                    // control points 1.6569 from the centre along each axis.
                    curveTo(13.6569f, 9f, 15f, 10.3431f, 15f, 12f)
                    curveTo(15f, 13.6569f, 13.6569f, 15f, 12f, 15f)
                    curveTo(10.3431f, 15f, 9f, 13.6569f, 9f, 12f)
                    curveTo(9f, 10.3431f, 10.3431f, 9f, 12f, 9f)
                    close()
                    // At depth four this radius-1 circle is a hole, so the emblem shows as a ring
                    // 2 units thick.
                    moveTo(12f, 11f)
                    curveTo(11.4477f, 11f, 11f, 11.4477f, 11f, 12f)
                    curveTo(11f, 12.5523f, 11.4477f, 13f, 12f, 13f)
                    curveTo(12.5523f, 13f, 13f, 12.5523f, 13f, 12f)
                    curveTo(13f, 11.4477f, 12.5523f, 11f, 12f, 11f)
                    close()
                    // Side marks
                    moveTo(19f, 11f)
                    verticalLineTo(13f)
                    horizontalLineTo(17f)
                    verticalLineTo(11f)
                    horizontalLineTo(19f)
                    close()
                    moveTo(7f, 11f)
                    verticalLineTo(13f)
                    horizontalLineTo(5f)
                    verticalLineTo(11f)
                    horizontalLineTo(7f)
                    close()
                }
            }
        }.build()
        return BanknoteIcon.cache!!
    }
