/*
 * Builds a 24 by 24 black vector image of a box with a check mark once, caches it in the
 * file-private field and returns that instance on later reads. Its single path uses the even-odd
 * fill rule, so a subpath lying inside another filled region is cut out of it.
 */
@file:JvmName("DeliveredIcon")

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

public val SizesStability.delivered: ImageVector
    get() {
        if (deliveredVector != null) {
            return deliveredVector!!
        }
        deliveredVector = ImageVector.Builder(
            name = "Delivered",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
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
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Check mark: a closed six-point outline with 2-unit-wide ends. It sits in the
                    // gap left open at the box's lower right, outside the box band, so it fills on
                    // its own.
                    moveTo(17.743f, 14.996f)
                    lineTo(19.157f, 16.41f)
                    lineTo(14.5f, 21.067f)
                    lineTo(11.964f, 18.531f)
                    lineTo(13.379f, 17.117f)
                    lineTo(14.499f, 18.238f)
                    lineTo(17.743f, 14.996f)
                    close()
                    // Box traced as one band: first the outside edge, then inward along the
                    // interior from (5, 9) to (19, 19). This leaves the right side open below y 13
                    // and the bottom open right of x 10.
                    moveTo(17.449f, 3f)
                    lineTo(21.089f, 7.092f)
                    lineTo(20.999f, 7.17f)
                    lineTo(21f, 13f)
                    horizontalLineTo(19f)
                    verticalLineTo(9f)
                    horizontalLineTo(5f)
                    verticalLineTo(19f)
                    horizontalLineTo(10f)
                    verticalLineTo(21f)
                    horizontalLineTo(5f)
                    curveTo(4.4955f, 21.0002f, 4.0095f, 20.8096f, 3.6395f, 20.4665f)
                    curveTo(3.2695f, 20.1234f, 3.0429f, 19.6532f, 3.005f, 19.15f)
                    lineTo(3f, 19f)
                    verticalLineTo(7.171f)
                    lineTo(2.91f, 7.091f)
                    lineTo(6.55f, 3f)
                    horizontalLineTo(17.45f)
                    horizontalLineTo(17.449f)
                    close()
                    // Lid trapezoid inside the box's top band. Worked example: a rightward ray
                    // from (12, 6) crosses this trapezoid and the slanted box edge, giving two
                    // crossings, so the point is empty. From (12, 8) the ray crosses only the
                    // box's right edge, so the point is filled.
                    moveTo(16.551f, 5f)
                    horizontalLineTo(7.447f)
                    lineTo(5.667f, 7f)
                    horizontalLineTo(18.33f)
                    lineTo(16.551f, 5f)
                    close()
                }
            }
        }.build()
        return deliveredVector!!
    }

/**
 * Cache field, null until the first read.
 */
private var deliveredVector: ImageVector? = null
