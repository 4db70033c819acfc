/*
 * Lazily builds a filled arrowhead glyph on the first read and afterwards returns the cached
 * instance from a private top-level field. The shape is a single closed subpath of straight edges
 * with rounded corners, pointing toward the upper right of the 24 by 24 viewport.
 */
@file:JvmName("MyLocationIcon")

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

val ShapesStability.myLocationArrow: ImageVector
    get() {
        if (_myLocationFill != null) {
            // The double-bang is needed because a mutable top-level property is never smart-cast
            // after a null check.
            return _myLocationFill!!
        }
        _myLocationFill = ImageVector.Builder(
            name = "MyLocationFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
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
                // Traced corners: left at (4.1, 11.2), inner notch at (8.3, 15.7), bottom tip near
                // (12.8, 19.9) and top-right tip between (18.8, 7.9) and (16.1, 5.2); each tip is
                // rounded by one cubic curve.
                moveTo(4.1053f, 11.2111f)
                lineTo(3.9603f, 11.2905f)
                curveTo(2.4233f, 12.2094f, 2.7951f, 14.5987f, 4.6075f, 14.9612f)
                lineTo(8.2998f, 15.7f)
                lineTo(9.0386f, 19.3922f)
                curveTo(9.4121f, 21.2596f, 11.937f, 21.5977f, 12.7886f, 19.8944f)
                lineTo(18.7886f, 7.8944f)
                curveTo(19.6482f, 6.1753f, 17.8244f, 4.3516f, 16.1053f, 5.2112f)
                lineTo(4.1053f, 11.2111f)
                close()
            }
        }.build()
        return _myLocationFill!!
    }

private var _myLocationFill: ImageVector? = null
