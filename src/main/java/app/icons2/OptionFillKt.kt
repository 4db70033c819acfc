/*
 * Builds a 24 by 24 glyph of two horizontal rows as a Compose ImageVector, each row made of bars
 * and a round knob, and caches it in _OptionFill after the first build. Later reads return the
 * cached instance. Unlike the cart and image glyphs, the path is added straight to the builder
 * without a group.
 */
@file:JvmName("OptionFillKt")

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

val ShapesStability.Option: ImageVector
    get() {
        val current = _OptionFill
        if (current != null) {
            return current
        }
        val builder = ImageVector.Builder(
            name = "OptionFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        builder.apply {
            // EvenOdd fill; no two of the four subpaths overlap, so each one is filled exactly as
            // drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top row: a bar from x 1 to 9, then a circle of radius 3.5 centred at (14.5, 6.5)
                // that runs into a bar out to x 23. The circle's left edge at x 11 leaves a 2-unit
                // gap after the first bar.
                moveTo(9.0f, 5.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(1.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.0f)
                close()
                moveTo(14.5f, 3.0f)
                curveTo(15.8962f, 3.0f, 17.1014f, 3.8175f, 17.6632f, 5.0f)
                lineTo(23.0f, 5.0f)
                verticalLineTo(8.0f)
                lineTo(17.6627f, 8.001f)
                curveTo(17.1007f, 9.183f, 15.8958f, 10.0f, 14.5f, 10.0f)
                curveTo(12.567f, 10.0f, 11.0f, 8.433f, 11.0f, 6.5f)
                curveTo(11.0f, 4.567f, 12.567f, 3.0f, 14.5f, 3.0f)
                close()
                // The bottom row mirrors the top: a circle centred at (9.5, 17.5) joins a bar
                // reaching left to x 1, and a separate bar runs from x 15 to 23.
                moveTo(9.5f, 14.0f)
                curveTo(11.433f, 14.0f, 13.0f, 15.567f, 13.0f, 17.5f)
                curveTo(13.0f, 19.433f, 11.433f, 21.0f, 9.5f, 21.0f)
                curveTo(8.1042f, 21.0f, 6.8993f, 20.183f, 6.3373f, 19.001f)
                lineTo(1.0f, 19.0f)
                verticalLineTo(16.0f)
                lineTo(6.3368f, 16.0f)
                curveTo(6.8986f, 14.8175f, 8.1038f, 14.0f, 9.5f, 14.0f)
                close()
                moveTo(15.0f, 16.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(16.0f)
                close()
            }
        }
        return builder.build().also {
            _OptionFill = it
        }
    }

private var _OptionFill: ImageVector? = null
