/*
 * Builds a 24×24 dp vector image the first time it is read and caches it in a private file-level
 * variable, so later reads return the same instance. The getter checks the cache, builds one
 * even-odd filled black path inside a group if the cache is empty, stores the result and returns
 * it. The SizesStability receiver is never read, so every receiver gets the same image. The
 * JvmName annotation makes Java callers reach the getter as a static method of a class called
 * GasdIcon.
 */
@file:JvmName("GasdIcon")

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

public val SizesStability.Gasd: ImageVector
    get() {
        // Fast path: once the image has been built, the getter skips the builder and returns the
        // cached instance.
        if (_gasd != null) {
            return _gasd!!
        }
        // The default size of 24 dp maps one to one onto the 24-unit viewport, so at default size
        // each path coordinate below is one dp.
        _gasd = ImageVector.Builder(
            name = "Gasd",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // With even-odd filling, every subpath after the first that lies inside the outer
                // contour cuts a hole, and a subpath inside a hole is filled again.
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
                    moveTo(14.4972f, 3.5f)
                    // Rounded corner of radius 2: the first control point sits at 15.6017 =
                    // 14.4972 + 1.1045, which is 0.5523 × 2, the usual cubic approximation of a
                    // quarter circle.
                    curveTo(15.6017f, 3.5f, 16.4972f, 4.3954f, 16.4972f, 5.5f)
                    lineTo(16.497f, 10.993f)
                    lineTo(17.0193f, 10.9861f)
                    lineTo(17.4489f, 10.9889f)
                    curveTo(18.2471f, 11.0054f, 18.7025f, 11.0928f, 19.2249f, 11.3421f)
                    curveTo(20.2001f, 11.8075f, 20.7158f, 12.7271f, 20.7701f, 14.0624f)
                    lineTo(20.7748f, 14.3024f)
                    lineTo(20.774f, 18.5f)
                    // These steps trace the base band from y 18.5 to 20.5, spanning x 1.5 to
                    // 22.4978, the widest part of the outline.
                    horizontalLineTo(22.4978f)
                    verticalLineTo(20.5f)
                    horizontalLineTo(1.5f)
                    verticalLineTo(18.5f)
                    horizontalLineTo(3.4972f)
                    verticalLineTo(5.5f)
                    curveTo(3.4972f, 4.3954f, 4.3926f, 3.5f, 5.4972f, 3.5f)
                    horizontalLineTo(14.4972f)
                    close()
                    // First hole: it spans x 16.497 to 18.774 and y about 12.99 to 18.5. It leaves
                    // a solid 2-unit column from 18.774 to 20.774 on the right and a solid wall up
                    // to 16.497 on the left.
                    moveTo(17.4424f, 12.9913f)
                    lineTo(17.1348f, 12.9866f)
                    lineTo(16.7678f, 12.9888f)
                    lineTo(16.497f, 12.993f)
                    lineTo(16.4972f, 18.5f)
                    horizontalLineTo(18.774f)
                    lineTo(18.7748f, 14.3024f)
                    curveTo(18.7748f, 13.5514f, 18.6323f, 13.2754f, 18.3634f, 13.147f)
                    curveTo(18.2433f, 13.0897f, 18.1042f, 13.0501f, 17.911f, 13.0246f)
                    lineTo(17.6986f, 13.0037f)
                    lineTo(17.4424f, 12.9913f)
                    close()
                    // This hole and the next one (y 13 to 18.5 and y 5.5 to 11, both x 5.497 to
                    // 14.497) leave a solid 2-unit bar from y 11 to 13 between them.
                    moveTo(14.497f, 13.0f)
                    horizontalLineTo(5.497f)
                    lineTo(5.4972f, 18.5f)
                    horizontalLineTo(14.4972f)
                    lineTo(14.497f, 13.0f)
                    close()
                    moveTo(14.4972f, 5.5f)
                    horizontalLineTo(5.4972f)
                    lineTo(5.497f, 11.0f)
                    horizontalLineTo(14.497f)
                    lineTo(14.4972f, 5.5f)
                    close()
                    // A small rectangle (x 7.5 to 10.944, y 7.25 to 9.25) inside the upper hole. A
                    // ray from it crosses the outer contour and the hole contour and then this
                    // one, an odd count, so even-odd fills it again.
                    moveTo(10.944f, 7.25f)
                    verticalLineTo(9.25f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(7.25f)
                    horizontalLineTo(10.944f)
                    close()
                }
            }
        }.build()

        // The value was assigned just above, so the non-null assertion cannot fail on this path.
        return _gasd!!
    }

/**
 * The leading underscore would trigger the ObjectPropertyName naming inspection, which this
 * suppresses; the null value marks the image as not yet built.
 */
@Suppress("ObjectPropertyName")
private var _gasd: ImageVector? = null
