/*
 * Lazily builds a filled glyph of a box with rounded corners, caches it in a private top-level
 * field and returns that instance on later reads. One even-odd path holds three subpaths; the
 * second and third lie inside the first, so they render as holes.
 */
@file:JvmName("WalletIcon")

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

val ShapesStability.wallet: ImageVector
    get() {
        if (_walletFill != null) {
            // The assertion is repeated because a mutable top-level property is never smart-cast.
            return _walletFill!!
        }
        _walletFill = ImageVector.Builder(
            name = "WalletFill",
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
                // Outer contour: a top band from y 3.5 to 7.5 ending at x 18.5, with the body
                // below it widening to x 21.5 and reaching y 20.5, all with rounded corners.
                moveTo(17.5f, 3.5f)
                curveTo(18.0523f, 3.5f, 18.5f, 3.9477f, 18.5f, 4.5f)
                verticalLineTo(7.5f)
                horizontalLineTo(19.5f)
                curveTo(20.5544f, 7.5f, 21.4182f, 8.3159f, 21.4945f, 9.3507f)
                lineTo(21.5f, 9.5f)
                verticalLineTo(18.5f)
                curveTo(21.5f, 19.5544f, 20.6841f, 20.4182f, 19.6493f, 20.4945f)
                lineTo(19.5f, 20.5f)
                horizontalLineTo(4.5f)
                curveTo(3.4456f, 20.5f, 2.5818f, 19.6841f, 2.5055f, 18.6493f)
                lineTo(2.5f, 18.5f)
                verticalLineTo(6.5f)
                lineTo(2.5051f, 6.3237f)
                curveTo(2.593f, 4.8073f, 3.8073f, 3.593f, 5.3237f, 3.5051f)
                lineTo(5.5f, 3.5f)
                horizontalLineTo(17.5f)
                close()
                // Hole: a radius-1.5 circle about (17, 14); 0.8284 is about 0.552 times 1.5.
                moveTo(17.0f, 12.5f)
                curveTo(17.8284f, 12.5f, 18.5f, 13.1716f, 18.5f, 14.0f)
                curveTo(18.5f, 14.8284f, 17.8284f, 15.5f, 17.0f, 15.5f)
                curveTo(16.1716f, 15.5f, 15.5f, 14.8284f, 15.5f, 14.0f)
                curveTo(15.5f, 13.1716f, 16.1716f, 12.5f, 17.0f, 12.5f)
                close()
                // Hole: a strip from x 4.5 to 16.5 and y 5.5 to 7.5, rounded on its left end and
                // cut out of the top band.
                moveTo(16.5f, 5.5f)
                horizontalLineTo(5.5f)
                curveTo(4.9477f, 5.5f, 4.5f, 5.9477f, 4.5f, 6.5f)
                curveTo(4.5f, 7.0128f, 4.886f, 7.4355f, 5.3834f, 7.4933f)
                lineTo(5.5f, 7.5f)
                horizontalLineTo(16.5f)
                verticalLineTo(5.5f)
                close()
            }
        }.build()
        return _walletFill!!
    }

/**
 * Null until the first read; every receiver shares it because the getter ignores the receiver.
 */
private var _walletFill: ImageVector? = null
