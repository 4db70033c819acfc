/*
 * Builds and caches a 24-unit filled icon whose single even-odd path holds four closed contours:
 * one outer outline and three rectangles inside it. Under the even-odd rule each inner rectangle
 * lies inside the outline once, so it is left unpainted and shows as a cut-out. The getter ignores
 * its receiver and returns the one cached instance to every caller after the first build.
 */
@file:JvmName("DeleteAltIcon")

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
 * Holds the built vector after the first read. Reads before that see null and trigger a build.
 */
private var icon: ImageVector? = null

public val ShapesStability.DeleteAlt: ImageVector
    get() {
        icon?.let { return it }

        return ImageVector.Builder(
            name = "DeleteAltFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group sets no transform, so coordinates are used as given in the 24 × 24
            // viewport.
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
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outline has a narrow top part from x 8 to 16, a bar from x 3 to 21
                    // between y 7 and 9, and a body from x 5 to 19 reaching down to y 21. Its
                    // corners are rounded by a short lineTo followed by two cubic curves.
                    moveTo(x = 15.3605f, y = 3.5335f)
                    curveTo(x1 = 14.9906f, y1 = 3.1904f, x2 = 14.5046f, y2 = 2.9998f, x3 = 14f, y3 = 3f)
                    horizontalLineTo(x = 10f)
                    lineTo(x = 9.85f, y = 3.005f)
                    curveTo(x1 = 9.3469f, y1 = 3.0428f, x2 = 8.8766f, y2 = 3.2695f, x3 = 8.5335f, y3 = 3.6395f)
                    curveTo(x1 = 8.1904f, y1 = 4.0094f, x2 = 7.9998f, y2 = 4.4954f, x3 = 8f, y3 = 5f)
                    verticalLineTo(y = 7f)
                    horizontalLineTo(x = 3f)
                    verticalLineTo(y = 9f)
                    horizontalLineTo(x = 5f)
                    verticalLineTo(y = 19f)
                    // The corner from (5, 19) to (7, 21) turns through a radius of about 2 units,
                    // and the other three rounded corners repeat this shape mirrored.
                    lineTo(x = 5.005f, y = 19.15f)
                    curveTo(x1 = 5.0428f, y1 = 19.6532f, x2 = 5.2695f, y2 = 20.1234f, x3 = 5.6395f, y3 = 20.4665f)
                    curveTo(x1 = 6.0094f, y1 = 20.8096f, x2 = 6.4954f, y2 = 21.0002f, x3 = 7f, y3 = 21f)
                    horizontalLineTo(x = 17f)
                    lineTo(x = 17.15f, y = 20.995f)
                    curveTo(x1 = 17.6532f, y1 = 20.9572f, x2 = 18.1234f, y2 = 20.7305f, x3 = 18.4665f, y3 = 20.3605f)
                    curveTo(x1 = 18.8096f, y1 = 19.9906f, x2 = 19.0002f, y2 = 19.5046f, x3 = 19f, y3 = 19f)
                    verticalLineTo(y = 9f)
                    horizontalLineTo(x = 21f)
                    verticalLineTo(y = 7f)
                    horizontalLineTo(x = 16f)
                    verticalLineTo(y = 5f)
                    lineTo(x = 15.995f, y = 4.85f)
                    curveTo(x1 = 15.9572f, y1 = 4.3468f, x2 = 15.7305f, y2 = 3.8766f, x3 = 15.3605f, y3 = 3.5335f)
                    close()
                    // This contour is a slot from (10, 5) to (14, 7), directly above the bar, cut
                    // out of the top part.
                    moveTo(x = 10f, y = 5f)
                    horizontalLineTo(x = 14f)
                    verticalLineTo(y = 7f)
                    horizontalLineTo(x = 10f)
                    verticalLineTo(y = 5f)
                    close()
                    // These are two 2 × 6 slots, at x 9 to 11 and x 13 to 15, between y 11 and 17,
                    // cut out of the body.
                    moveTo(x = 9f, y = 17f)
                    verticalLineTo(y = 11f)
                    horizontalLineTo(x = 11f)
                    verticalLineTo(y = 17f)
                    horizontalLineTo(x = 9f)
                    close()
                    moveTo(x = 13f, y = 17f)
                    verticalLineTo(y = 11f)
                    horizontalLineTo(x = 15f)
                    verticalLineTo(y = 17f)
                    horizontalLineTo(x = 13f)
                    close()
                }
            }
        }.build().also { icon = it }
    }
