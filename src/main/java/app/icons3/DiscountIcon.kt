/*
 * Builds a 24 by 24 rounded frame, notched on both sides, holding a slash between two dots. It
 * caches the ImageVector in a private field, so the first read of Discount builds it and later
 * reads return the same instance; the SizesStability receiver is never read. All contours share
 * one even-odd path. The inner outline opens the frame, and the slash and dots inside that opening
 * are filled again.
 */
@file:JvmName("DiscountIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Null until Discount is first read.
 */
private var _uiIconDiscount: ImageVector? = null

val SizesStability.Discount: ImageVector get() {
    if (_uiIconDiscount != null) {
        return _uiIconDiscount!!
    }
    _uiIconDiscount = ImageVector.Builder(
        name = "Discount",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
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
            // Outer outline from x 2 to 22 and y 4 to 20. Its corners are rounded to radius 2, and
            // a 2 by 2 notch is cut into each side at y 11 to 13.
            moveTo(20f, 4f)
            curveTo(21.0544f, 4f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
            lineTo(22f, 6f)
            verticalLineTo(11f)
            horizontalLineTo(20f)
            verticalLineTo(13f)
            horizontalLineTo(22f)
            verticalLineTo(18f)
            curveTo(22f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
            lineTo(20f, 20f)
            horizontalLineTo(4f)
            curveTo(2.9456f, 20f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
            lineTo(2f, 18f)
            verticalLineTo(13f)
            horizontalLineTo(4f)
            verticalLineTo(11f)
            horizontalLineTo(2f)
            verticalLineTo(6f)
            curveTo(2f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
            lineTo(4f, 4f)
            horizontalLineTo(20f)
            close()
            // Inner outline. Beside each notch it bulges inward on a radius-2 arc from y 9 to 15,
            // so the frame stays 2 units wide there too.
            moveTo(20f, 6f)
            horizontalLineTo(4f)
            verticalLineTo(9f)
            curveTo(5.0544f, 9f, 5.9182f, 9.8159f, 5.9945f, 10.8507f)
            lineTo(6f, 11f)
            verticalLineTo(13f)
            curveTo(6f, 14.0544f, 5.1841f, 14.9182f, 4.1493f, 14.9945f)
            lineTo(4f, 15f)
            verticalLineTo(18f)
            horizontalLineTo(20f)
            verticalLineTo(15f)
            lineTo(19.8507f, 14.9945f)
            curveTo(18.8676f, 14.922f, 18.0821f, 14.1388f, 18.006f, 13.1567f)
            lineTo(18f, 13f)
            verticalLineTo(11f)
            lineTo(18.0055f, 10.8507f)
            curveTo(18.078f, 9.8676f, 18.8612f, 9.0821f, 19.8433f, 9.006f)
            lineTo(20f, 9f)
            verticalLineTo(6f)
            close()
            // Slash 1.5 units wide. Any overlap with a dot would be covered an even number of
            // times and drawn empty. The dot centres lie 4.24 units from the slash's midline x + y
            // = 24, beyond the 1.75 needed to touch.
            moveTo(15.0052f, 7.9341f)
            lineTo(16.0659f, 8.9948f)
            lineTo(8.9948f, 16.0659f)
            lineTo(7.9341f, 15.0052f)
            lineTo(15.0052f, 7.9341f)
            close()
            // Dots of radius 1 centred at (15, 15) and (9, 9), drawn with control offsets of
            // 0.5523.
            moveTo(15f, 14f)
            curveTo(15.5523f, 14f, 16f, 14.4477f, 16f, 15f)
            curveTo(16f, 15.5523f, 15.5523f, 16f, 15f, 16f)
            curveTo(14.4477f, 16f, 14f, 15.5523f, 14f, 15f)
            curveTo(14f, 14.4477f, 14.4477f, 14f, 15f, 14f)
            close()
            moveTo(9f, 8f)
            curveTo(9.5523f, 8f, 10f, 8.4477f, 10f, 9f)
            curveTo(10f, 9.5523f, 9.5523f, 10f, 9f, 10f)
            curveTo(8.4477f, 10f, 8f, 9.5523f, 8f, 9f)
            curveTo(8f, 8.4477f, 8.4477f, 8f, 9f, 8f)
            close()
        }
    }.build()
    return _uiIconDiscount!!
}
