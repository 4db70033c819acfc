/*
 * Builds a 24 by 24 filled cart glyph as a Compose ImageVector once, then returns that same
 * instance on every later read. The getter checks the private _CartFill field first. Only while
 * the field is null does it run the builder, draw one black path of three closed subpaths, and
 * store the built result. The cache depends on that store after build().
 */
@file:JvmName("CartFillKt")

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

val ShapesStability.Cart: ImageVector
    get() {
        val current = _CartFill
        if (current != null) {
            return current
        }
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size; drawn at 48dp, every coordinate below is doubled.
        val builder = ImageVector.Builder(
            name = "CartFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        builder.apply {
            group {
                // Opaque black fill with stroke set to null; the stroke width, cap, join and miter
                // values have no visible effect while no stroke is drawn.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Right wheel: four cubic curves trace a near-circle about 2 units in radius,
                    // centred at (16, 20), from its top point round through right, bottom and
                    // left.
                    moveTo(16.0f, 18.0f)
                    curveTo(17.1f, 18.0f, 17.99f, 18.9f, 17.99f, 20.0f)
                    curveTo(17.99f, 21.1f, 17.1f, 22.0f, 16.0f, 22.0f)
                    curveTo(14.9f, 22.0f, 14.0f, 21.1f, 14.0f, 20.0f)
                    curveTo(14.0f, 18.9f, 14.9f, 18.0f, 16.0f, 18.0f)
                    close()
                    // Handle and basket: from (22, 2) the outline goes down and left to the
                    // handle, down the diagonal to the base bar spanning y 15 to 17, back along
                    // the basket floor at y 13 and up its left slant to y 4.
                    moveTo(22.0f, 2.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(20.0f)
                    lineTo(16.4f, 11.59f)
                    lineTo(17.75f, 14.04f)
                    curveTo(17.91f, 14.32f, 18.0f, 14.65f, 18.0f, 15.0f)
                    curveTo(18.0f, 16.1f, 17.1f, 17.0f, 16.0f, 17.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(15.58f)
                    curveTo(15.72f, 15.0f, 15.83f, 14.89f, 15.83f, 14.75f)
                    lineTo(15.8f, 14.63f)
                    lineTo(14.9f, 13.0f)
                    horizontalLineTo(7.45f)
                    curveTo(6.7f, 13.0f, 6.04f, 12.59f, 5.7f, 11.97f)
                    lineTo(2.12f, 5.48f)
                    curveTo(2.04f, 5.34f, 2.0f, 5.17f, 2.0f, 5.0f)
                    curveTo(2.0f, 4.45f, 2.45f, 4.0f, 3.0f, 4.0f)
                    horizontalLineTo(17.79f)
                    lineTo(18.73f, 2.0f)
                    horizontalLineTo(22.0f)
                    close()
                    // Left wheel repeats the right one shifted 10 units left, centred at (6, 20);
                    // none of the three subpaths overlap, so NonZero fills all of them.
                    moveTo(6.0f, 18.0f)
                    curveTo(7.1f, 18.0f, 7.99f, 18.9f, 7.99f, 20.0f)
                    curveTo(7.99f, 21.1f, 7.1f, 22.0f, 6.0f, 22.0f)
                    curveTo(4.9f, 22.0f, 4.0f, 21.1f, 4.0f, 20.0f)
                    curveTo(4.0f, 18.9f, 4.9f, 18.0f, 6.0f, 18.0f)
                    close()
                }
            }
        }
        // The result is stored before it is returned, so the next read takes the early return
        // above.
        return builder.build().also {
            _CartFill = it
        }
    }

private var _CartFill: ImageVector? = null
