/*
 * Builds and caches a 24-unit icon from one non-zero path with three contours that do not touch: a
 * circle, a horizontal bar and a mound with a flat base below the circle. Since nothing overlaps,
 * every contour is painted solid and the fill rule makes no difference. Only the first read builds
 * the vector, which is then kept in the file-private variable.
 */
@file:JvmName("ProfileMinusIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Null until the first build. Because it is private and top-level, this cache is not shared with
 * the other icon files.
 */
private var icon: ImageVector? = null

public val ShapesStability.ProfileMinus: ImageVector
    get() {
        icon?.let { return it }

        return ImageVector.Builder(
            name = "ProfileMinusFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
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
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This is a circle of radius 4 around (10, 8): its control points sit 2.21 = 4
                    // × 0.5523 from each arc end.
                    moveTo(x = 14f, y = 8f)
                    curveTo(x1 = 14f, y1 = 5.79f, x2 = 12.21f, y2 = 4f, x3 = 10f, y3 = 4f)
                    curveTo(x1 = 7.79f, y1 = 4f, x2 = 6f, y2 = 5.79f, x3 = 6f, y3 = 8f)
                    curveTo(x1 = 6f, y1 = 10.21f, x2 = 7.79f, y2 = 12f, x3 = 10f, y3 = 12f)
                    curveTo(x1 = 12.21f, y1 = 12f, x2 = 14f, y2 = 10.21f, x3 = 14f, y3 = 8f)
                    close()
                    // The bar spans x 17 to 23 and y 10 to 12, starting 3 units right of the
                    // circle's edge at x 14.
                    moveTo(x = 17f, y = 10f)
                    verticalLineTo(y = 12f)
                    horizontalLineTo(x = 23f)
                    verticalLineTo(y = 10f)
                    horizontalLineTo(x = 17f)
                    close()
                    // The mound has a flat base from x 2 to 18 at y 20 and rises to a curved top
                    // that peaks at (10, 14).
                    moveTo(x = 2f, y = 18f)
                    verticalLineTo(y = 20f)
                    horizontalLineTo(x = 18f)
                    verticalLineTo(y = 18f)
                    curveTo(x1 = 18f, y1 = 15.34f, x2 = 12.67f, y2 = 14f, x3 = 10f, y3 = 14f)
                    curveTo(x1 = 7.33f, y1 = 14f, x2 = 2f, y2 = 15.34f, x3 = 2f, y3 = 18f)
                    close()
                }
            }
        }.build().also { icon = it }
    }
