/*
 * Lazily builds and caches a 24 by 24 dp black vector icon in a file-private field. Its single
 * nonzero-filled path draws a rounded diamond outline with a bent arrow inside it. The shape
 * relies on subpath winding: the inner diamond runs opposite to the outer diamond so that it
 * becomes a hole, and the arrow runs the same way as the outer diamond so that it is filled inside
 * that hole.
 */
@file:JvmName("DirectionsIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * The receiver is unused, so every SizesStability instance shares the one cached vector; only the
 * first read builds it.
 */
val SizesStability.Directions: ImageVector
    get() {
        if (_directions != null) {
            return _directions!!
        }
        // The positional arguments are the name, the default width and height, and the viewport
        // width and height, giving one path unit per dp.
        _directions = Builder("Directions", 24.dp, 24.dp, 24f, 24f).apply {
            group {
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                        strokeLineWidth = 1f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4f, pathFillType = NonZero) {
                    // The outer diamond runs right, top, left, bottom. Its shoelace sum in y-down
                    // coordinates is negative.
                    moveTo(22.43f, 10.59f)
                    lineTo(13.42f, 1.58f)
                    curveTo(12.67f, 0.83f, 11.35f, 0.82f, 10.59f, 1.58f)
                    lineTo(1.59f, 10.58f)
                    curveTo(0.81f, 11.36f, 0.81f, 12.62f, 1.59f, 13.4f)
                    lineTo(10.59f, 22.4f)
                    curveTo(10.98f, 22.79f, 11.49f, 22.98f, 12.0f, 22.98f)
                    curveTo(12.51f, 22.98f, 13.02f, 22.79f, 13.41f, 22.4f)
                    lineTo(22.4f, 13.41f)
                    curveTo(23.19f, 12.65f, 23.2f, 11.39f, 22.43f, 10.59f)
                    close()
                    // The inner diamond runs bottom, left, top, right, the opposite winding, so
                    // NonZero leaves its interior unfilled.
                    moveTo(12.01f, 20.99f)
                    lineTo(3.01f, 11.99f)
                    lineTo(12.01f, 2.99f)
                    lineTo(21.01f, 11.99f)
                    lineTo(12.01f, 20.99f)
                    close()
                    // The arrow winds the same way as the outer diamond; its shoelace sum is about
                    // −59.5. Its winding count inside the hole is therefore nonzero, and it is
                    // painted.
                    moveTo(8f, 11f)
                    verticalLineTo(15f)
                    horizontalLineTo(10f)
                    verticalLineTo(12f)
                    horizontalLineTo(14f)
                    verticalLineTo(14.5f)
                    lineTo(17.5f, 11f)
                    lineTo(14f, 7.5f)
                    verticalLineTo(10f)
                    horizontalLineTo(9f)
                    curveTo(8.45f, 10f, 8f, 10.45f, 8f, 11f)
                    close()
                }
            }
        }.build()

        return _directions!!
    }

private var _directions: ImageVector? = null
