/*
 * Builds a 24-by-24 opaque black vector image on the first read and caches it in the private field
 * below for later reads. A single even-odd path draws a rounded outer rectangle, cuts an inner
 * rectangle out of it, and adds a V-shaped band inside that opening.
 */
@file:JvmName("MailIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
val SizesStability.Mail: ImageVector
    get() {
        if (_mail != null) {
            return _mail!!
        }
        _mail = Builder(name = "Mail", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(20.0f, 4.0f)
                curveTo(21.0544f, 4.0f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                lineTo(20.0f, 20.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                lineTo(2.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
                lineTo(4.0f, 4.0f)
                horizontalLineTo(20.0f)
                close()
                // The inner rectangle from 4, 6 to 20, 18 lies wholly inside the outer one from 2,
                // 4 to 22, 20. Under even-odd filling it becomes a hole, leaving a frame 2 units
                // thick on every side.
                moveTo(20.0f, 6.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                close()
                // This V-shaped band runs from near both upper inner corners down to about 12,
                // 13.1. It lies inside the hole, so even-odd filling draws it solid again.
                moveTo(17.5563f, 8.1506f)
                lineTo(18.4395f, 9.945f)
                lineTo(11.9982f, 13.1155f)
                lineTo(5.6071f, 9.9436f)
                lineTo(6.4963f, 8.1521f)
                lineTo(12.001f, 10.884f)
                lineTo(17.5563f, 8.1506f)
                close()
            }
        }.build()
        return _mail!!
    }

/**
 * Backing field for the getter, null until the first read.
 */
private var _mail: ImageVector? = null
