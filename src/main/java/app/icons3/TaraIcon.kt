/*
 * Builds a 24 by 24 dp vector image from two filled paths drawn in order, so the second,
 * gradient-filled path paints over the first wherever they overlap. The first read builds the
 * image and stores it in taraCache through also{}; later reads return the stored instance. Neither
 * path sets a stroke, so only the fills draw.
 */
@file:JvmName("TaraIcon")

package app.icons3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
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
 * Extends SizesStability without reading the receiver; the elvis skips the builder once taraCache
 * is set.
 */
val SizesStability.tara: ImageVector
    get() = taraCache ?: ImageVector.Builder(
        name = "Tara",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // A single closed outline with nonzero fill: a left post (x 7..10.68) from y 4 and a
        // shorter right post (x 13.03..16.71) from y 11.47. They are joined by a curve down to y
        // 19, with a rounded inner edge whose lowest point is y 15.43.
        path(
            fill = SolidColor(Color(0xFF222222)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(13.0288f, 13.2531f)
            curveTo(13.0288f, 12.278f, 13.8411f, 11.4689f, 14.8673f, 11.4689f)
            curveTo(15.8721f, 11.4689f, 16.7059f, 12.2572f, 16.7059f, 13.2531f)
            verticalLineTo(14.2904f)
            curveTo(16.7059f, 15.5975f, 16.15f, 16.7593f, 15.2735f, 17.6099f)
            curveTo(14.397f, 18.4606f, 13.1784f, 19.0f, 11.8529f, 19.0f)
            curveTo(10.5061f, 19.0f, 9.3089f, 18.4606f, 8.4324f, 17.6099f)
            curveTo(7.5558f, 16.7593f, 7.0f, 15.5768f, 7.0f, 14.2904f)
            verticalLineTo(5.7842f)
            curveTo(7.0f, 4.8091f, 7.8124f, 4.0f, 8.8385f, 4.0f)
            curveTo(9.8433f, 4.0f, 10.6771f, 4.7884f, 10.6771f, 5.7842f)
            verticalLineTo(14.2904f)
            curveTo(10.6771f, 14.6017f, 10.8054f, 14.8921f, 11.0192f, 15.0996f)
            curveTo(11.233f, 15.3071f, 11.5322f, 15.4315f, 11.8529f, 15.4315f)
            curveTo(12.1736f, 15.4315f, 12.4729f, 15.3071f, 12.6867f, 15.0996f)
            curveTo(12.9005f, 14.8921f, 13.0288f, 14.6017f, 13.0288f, 14.2904f)
            verticalLineTo(13.2531f)
            close()
        }
        // start and end share y 10.5608, so the color changes only along x, over 8.934..16.716.
        // The stops at fractions 0.1043 and 0.2769 fall at about x 9.746 and 11.089, and alpha
        // rises from 0x7F through 0x99 to 0xFF. Left of the first stop, the first color holds.
        path(
            fill = Brush.linearGradient(
                colorStops = arrayOf(
                    0.104300f to Color(0x7F222222),
                    0.276900f to Color(0x99222222),
                    1.0f to Color(0xFF222222)
                ),
                start = Offset(8.93435f, 10.5608f),
                end = Offset(16.7164f, 10.5608f)
            ),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            pathFillType = PathFillType.NonZero,
        ) {
            // This blob spans about x 8.9..16.7 and y 7.76..13.37, so it covers part of the left
            // post drawn above.
            moveTo(15.4605f, 10.4405f)
            curveTo(16.0526f, 10.4405f, 16.4405f, 10.1107f, 16.6038f, 9.6838f)
            curveTo(16.6651f, 9.5092f, 16.7059f, 9.3152f, 16.7059f, 9.1406f)
            curveTo(16.7059f, 8.9466f, 16.6651f, 8.7525f, 16.6038f, 8.5779f)
            curveTo(16.4201f, 8.1317f, 15.9913f, 7.763f, 15.2972f, 7.763f)
            curveTo(13.0515f, 7.763f, 9.8054f, 7.4332f, 9.0909f, 10.0913f)
            curveTo(8.9275f, 10.7122f, 8.8663f, 11.4494f, 9.0704f, 12.0703f)
            curveTo(9.2134f, 12.5359f, 9.5196f, 12.9434f, 10.0096f, 13.1762f)
            curveTo(10.2546f, 13.2926f, 10.4995f, 13.3508f, 10.7445f, 13.3702f)
            curveTo(11.0303f, 13.3896f, 11.3162f, 13.3508f, 11.5407f, 13.2344f)
            curveTo(12.0307f, 13.0016f, 12.2349f, 12.5165f, 12.2757f, 12.0315f)
            curveTo(12.3982f, 10.4599f, 14.2152f, 10.4405f, 15.4605f, 10.4405f)
            close()
        }
    }.build().also { taraCache = it }

private var taraCache: ImageVector? = null
