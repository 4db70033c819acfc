/*
 * Builds and caches a 24-unit icon from one non-zero path with two contours: an outer outline
 * spanning x 3 to 21 and y 3 to 21, and a slanted inner panel. The inner contour runs the opposite
 * way around from the outer one. The non-zero rule therefore gives the panel's area a winding
 * number of zero and leaves it unpainted.
 */
@file:JvmName("MapIcon")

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
 * Set once by the getter's also block, after which reads return it unchanged.
 */
private var icon: ImageVector? = null

val ShapesStability.Map: ImageVector
    get() {
        icon?.let { return it }

        return ImageVector.Builder(
            name = "MapFill",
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
                    // On the outer edges, the top and bottom each zigzag through x 9 and x 15 with
                    // a rise or drop of about 2 units. All four corners are rounded by short cubic
                    // curves.
                    moveTo(x = 20.5f, y = 3f)
                    lineTo(x = 20.34f, y = 3.03f)
                    lineTo(x = 15f, y = 5.1f)
                    lineTo(x = 9f, y = 3f)
                    lineTo(x = 3.36f, y = 4.9f)
                    curveTo(x1 = 3.15f, y1 = 4.97f, x2 = 3f, y2 = 5.15f, x3 = 3f, y3 = 5.38f)
                    verticalLineTo(y = 20.5f)
                    curveTo(x1 = 3f, y1 = 20.78f, x2 = 3.22f, y2 = 21f, x3 = 3.5f, y3 = 21f)
                    lineTo(x = 3.66f, y = 20.97f)
                    lineTo(x = 9f, y = 18.9f)
                    lineTo(x = 15f, y = 21f)
                    lineTo(x = 20.64f, y = 19.1f)
                    curveTo(x1 = 20.85f, y1 = 19.03f, x2 = 21f, y2 = 18.85f, x3 = 21f, y3 = 18.62f)
                    verticalLineTo(y = 3.5f)
                    curveTo(x1 = 21f, y1 = 3.22f, x2 = 20.78f, y2 = 3f, x3 = 20.5f, y3 = 3f)
                    close()
                    // The inner panel runs from x 9 to 15. Its top edge goes from (9, 5) to (15,
                    // 7.11) and its bottom edge from (9, 16.89) to (15, 19), traced opposite to
                    // the outer outline.
                    moveTo(x = 15f, y = 19f)
                    lineTo(x = 9f, y = 16.89f)
                    verticalLineTo(y = 5f)
                    lineTo(x = 15f, y = 7.11f)
                    verticalLineTo(y = 19f)
                    close()
                }
            }
        }.build().also { icon = it }
    }
