/*
 * Builds a 24-by-24 opaque black vector image on the first read and caches it in the private field
 * below for later reads. One non-zero path draws a bar at the top, a ring with a small tab at its
 * upper right, and a short vertical bar inside the ring.
 */
@file:JvmName("TimerIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Returns the cached image when present; otherwise it builds the image, stores it and returns it.
 */
val SizesStability.Timer: ImageVector
    get() {
        if (_timer != null) {
            return _timer!!
        }
        _timer = Builder(name = "Timer", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // This 6-by-2 bar spans x 9.07 to 15.07 and y 1.01 to 3.01, clear of the circle,
                // whose top is at y 4.
                moveTo(15.0701f, 1.01f)
                horizontalLineTo(9.0701f)
                verticalLineTo(3.01f)
                horizontalLineTo(15.0701f)
                verticalLineTo(1.01f)
                close()
                moveTo(11.0701f, 14.01f)
                horizontalLineTo(13.0701f)
                verticalLineTo(8.01f)
                horizontalLineTo(11.0701f)
                verticalLineTo(14.01f)
                close()
                // The outer contour is a circle of radius 9 around 12.07, 13, traced top, left,
                // bottom, right, with a small tab reaching from 19.1, 7.39 up to 19.11, 4.56.
                moveTo(19.1001f, 7.39f)
                lineTo(20.5201f, 5.97f)
                curveTo(20.0901f, 5.46f, 19.6201f, 4.98f, 19.1101f, 4.56f)
                lineTo(17.6901f, 5.98f)
                curveTo(16.1401f, 4.74f, 14.1901f, 4.0f, 12.0701f, 4.0f)
                curveTo(7.1001f, 4.0f, 3.0701f, 8.03f, 3.0701f, 13.0f)
                curveTo(3.0701f, 17.97f, 7.0901f, 22.0f, 12.0701f, 22.0f)
                curveTo(17.0501f, 22.0f, 21.0701f, 17.97f, 21.0701f, 13.0f)
                curveTo(21.0701f, 10.89f, 20.3301f, 8.94f, 19.1001f, 7.39f)
                close()
                // This inner circle of radius 7 is traced bottom, left, top, right, opposite to
                // the outer one, so non-zero filling leaves it empty. The bar from y 8.01 to 14.01
                // lies in that empty area and is still filled.
                moveTo(12.0701f, 20.01f)
                curveTo(8.2001f, 20.01f, 5.0701f, 16.88f, 5.0701f, 13.01f)
                curveTo(5.0701f, 9.14f, 8.2001f, 6.01f, 12.0701f, 6.01f)
                curveTo(15.9401f, 6.01f, 19.0701f, 9.14f, 19.0701f, 13.01f)
                curveTo(19.0701f, 16.88f, 15.9401f, 20.01f, 12.0701f, 20.01f)
                close()
            }
        }.build()
        return _timer!!
    }

/**
 * Backing field for the getter, null until the first read.
 */
private var _timer: ImageVector? = null
