/*
 * Builds a 24 by 24 map-pin icon on the first read of ShapesStability.Pin and keeps it in a
 * file-private cache, whatever the receiver. The icon has a rounded head narrowing to a point, a
 * round hole in the head, and a small square below the point. These are three contours of one
 * even-odd path.
 */
@file:JvmName("PinIcon")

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

/**
 * Set once by the getter and then reused; nothing in this file clears it.
 */
private var cachedIcon: ImageVector? = null

val ShapesStability.Pin: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "PinFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd makes the circle nested inside the head a hole, since its points lie inside
            // two contours; the square overlaps nothing, so it stays filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // 2 by 2 square spanning x 11 to 13 and y 21 to 23, about one unit below the pin's
                // point at y ≈ 19.99.
                moveTo(13f, 21f)
                verticalLineTo(23f)
                horizontalLineTo(11f)
                verticalLineTo(21f)
                horizontalLineTo(13f)
                close()
                // Head outline: the upper part is a circle of radius 8 about (12, 9), with control
                // offset 4.4183 ≈ 0.552 × 8. From about y = 16 the sides curve inward toward the
                // point.
                moveTo(12f, 1f)
                curveTo(16.4183f, 1f, 20f, 4.5817f, 20f, 9f)
                curveTo(20f, 11.8805f, 18.4102f, 14.4172f, 15.8722f, 15.983f)
                lineTo(15.3494f, 16.2956f)
                curveTo(15.1772f, 16.4028f, 15.0147f, 16.512f, 14.8618f, 16.623f)
                // The short lines and small curves from here to the far side trace a slightly
                // blunted tip, lowest at (12, 19.9877), rather than a sharp corner.
                curveTo(14.0665f, 17.2005f, 13.5653f, 17.7933f, 13.2714f, 18.3836f)
                lineTo(13.2417f, 18.4487f)
                lineTo(13.1747f, 18.6211f)
                lineTo(12.9467f, 19.2685f)
                lineTo(12.8814f, 19.4345f)
                curveTo(12.8501f, 19.5082f, 12.8212f, 19.5658f, 12.7962f, 19.5978f)
                lineTo(12.7491f, 19.6535f)
                lineTo(12.6692f, 19.7401f)
                curveTo(12.6218f, 19.7855f, 12.5749f, 19.8169f, 12.5041f, 19.846f)
                lineTo(12.4245f, 19.8748f)
                lineTo(12.2506f, 19.9244f)
                lineTo(12f, 19.9877f)
                lineTo(11.6551f, 19.899f)
                curveTo(11.4941f, 19.8534f, 11.4184f, 19.8186f, 11.3473f, 19.7552f)
                lineTo(11.2936f, 19.7016f)
                lineTo(11.2048f, 19.5991f)
                curveTo(11.1881f, 19.5778f, 11.1697f, 19.5451f, 11.15f, 19.5038f)
                lineTo(11.0873f, 19.3569f)
                lineTo(11.0538f, 19.2693f)
                lineTo(10.8242f, 18.6197f)
                lineTo(10.7893f, 18.5269f)
                lineTo(10.7265f, 18.3808f)
                curveTo(10.4294f, 17.7872f, 9.9223f, 17.1908f, 9.1175f, 16.6097f)
                curveTo(8.9664f, 16.5006f, 8.8062f, 16.3933f, 8.6364f, 16.2879f)
                lineTo(8.118f, 15.9782f)
                curveTo(5.5827f, 14.4145f, 4f, 11.8805f, 4f, 9f)
                curveTo(4f, 4.5817f, 7.5817f, 1f, 12f, 1f)
                close()
                // Circle of radius 3 about (12, 9), the same centre as the head, so the hole sits
                // centred in the round part; 1.6569 ≈ 0.552 × 3.
                moveTo(12f, 6f)
                curveTo(13.6569f, 6f, 15f, 7.3432f, 15f, 9f)
                curveTo(15f, 10.6569f, 13.6569f, 12f, 12f, 12f)
                curveTo(10.3431f, 12f, 9f, 10.6569f, 9f, 9f)
                curveTo(9f, 7.3432f, 10.3431f, 6f, 12f, 6f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
