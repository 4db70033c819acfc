/*
 * Builds a 24 by 24 vector icon that pairs a small shield with a check mark cut into it at the
 * upper right with a handset curving across the lower left, and exposes it as an extension
 * property on ShapesStability. The first read builds the vector and stores it in the file-private
 * cache; later reads return that instance, and the receiver is never read.
 */
@file:JvmName("SecureCallRightIcons")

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

private var cachedVector: ImageVector? = null

public val ShapesStability.SecureCallRight: ImageVector get() = cachedVector ?: ImageVector.Builder(
    name = "Call-safe-right",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f
).apply {
        // No stroke brush is given, so the stroke width, cap, join and miter settings here paint
        // nothing; only the fill shows.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Shield outline: its top centre is at (16.5, 1), its sides are at x 11 and 22, and
            // its point is at (16.5, 15).
            moveTo(16.5f, 1.0f)
            curveTo(13.75f, 1.0f, 11.0f, 2.8f, 11.0f, 2.8f)
            verticalLineTo(9.3585f)
            curveTo(11.0f, 11.9f, 14.3069f, 14.35f, 16.5f, 15.0f)
            curveTo(18.6794f, 14.35f, 22.0f, 11.9f, 22.0f, 9.3585f)
            verticalLineTo(2.8f)
            curveTo(22.0f, 2.8f, 19.25f, 1.0f, 16.5f, 1.0f)
            close()
            // A six-point check mark inside the shield, which EvenOdd turns into a hole because it
            // lies wholly within the outline.
            moveTo(13.3375f, 8.0f)
            lineTo(15.7712f, 10.301f)
            lineTo(19.6488f, 6.622f)
            lineTo(18.6794f, 5.7055f)
            lineTo(15.7644f, 8.4615f)
            lineTo(14.3069f, 7.0835f)
            lineTo(13.3375f, 8.0f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // The handset fills a region of about 17 by 17 units, from (2, 6) to (19, 23); NonZero
            // is enough because it is a single outline with no holes.
            moveTo(14.7311f, 17.1633f)
            curveTo(15.7794f, 17.5033f, 16.9033f, 17.6922f, 18.065f, 17.6922f)
            curveTo(18.575f, 17.6922f, 19.0f, 18.1172f, 19.0f, 18.6272f)
            verticalLineTo(21.8856f)
            curveTo(19.0f, 22.405f, 18.7356f, 23.0f, 18.065f, 23.0f)
            // Outer sweep from the bottom-right end at (18.065, 23) up to the top-left end at (2,
            // 6.935).
            curveTo(9.3006f, 23.0f, 2.0f, 15.7089f, 2.0f, 6.935f)
            curveTo(2.0f, 6.2267f, 2.6139f, 6.0f, 3.1239f, 6.0f)
            horizontalLineTo(6.3917f)
            curveTo(6.9017f, 6.0f, 7.3267f, 6.425f, 7.3267f, 6.935f)
            curveTo(7.3267f, 8.0967f, 7.5061f, 9.2205f, 7.8555f, 10.2689f)
            curveTo(7.9594f, 10.5994f, 7.8839f, 10.9678f, 7.6289f, 11.2322f)
            // The inner edge curves from (5.7872, 12.8) to (12.2944, 19.2506) and bounds the
            // hollow between the handset's two ends.
            lineTo(5.7872f, 12.8f)
            curveTo(7.1189f, 15.5672f, 9.6217f, 17.9756f, 12.2944f, 19.2506f)
            lineTo(13.7772f, 17.39f)
            curveTo(14.0322f, 17.135f, 14.4006f, 17.05f, 14.7311f, 17.1633f)
            close()
        }
    }.build().also { cachedVector = it }
