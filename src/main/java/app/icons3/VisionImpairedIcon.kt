/*
 * Builds a 24 by 24 vector icon once and serves it as an extension property on SizesStability,
 * keeping it in a private file-level cache so later reads return the same instance. Three paths
 * share one colour with an FF alpha byte and fillAlpha 1, so their overlaps do not show. They draw
 * curved bands around y 11.5, a diagonal bar, and a strip parallel to that bar.
 */
@file:JvmName("VisionImpairedIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * Null until the first read; after that, the instance returned on every read.
 */
private var __visionImpaired: ImageVector? = null

public val SizesStability.visionImpaired: ImageVector
    get() {
        if (__visionImpaired != null) {
            return __visionImpaired!!
        }
        // No group wraps these paths, and the 24 dp default size matches the 24-unit viewport, so
        // one unit equals one dp.
        __visionImpaired = Builder(
            name = "Eye-slash-stripes", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so only the fill draws; EvenOdd fills each point by how many of
            // these three subpaths enclose it.
            path(
                fill = SolidColor(Color(0xFF535454)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // Crescent whose outer edge runs from (16.5, 11.5) up to (12, 7), at radius 4.5
                // around (12, 11.5), with 45-degree lines at both ends.
                moveTo(14.6491f, 11.85f)
                lineTo(16.0991f, 13.3f)
                curveTo(16.2324f, 13.0167f, 16.3324f, 12.7292f, 16.3991f, 12.4375f)
                curveTo(16.4657f, 12.1458f, 16.4991f, 11.8333f, 16.4991f, 11.5f)
                curveTo(16.4991f, 10.25f, 16.0616f, 9.1875f, 15.1866f, 8.3125f)
                curveTo(14.3116f, 7.4375f, 13.2491f, 7.0f, 11.9991f, 7.0f)
                curveTo(11.6657f, 7.0f, 11.3532f, 7.0333f, 11.0616f, 7.1f)
                curveTo(10.7699f, 7.1666f, 10.4824f, 7.2667f, 10.1991f, 7.4f)
                lineTo(11.6491f, 8.85f)
                curveTo(12.5991f, 8.7f, 13.3741f, 8.9667f, 13.9741f, 9.65f)
                curveTo(14.5741f, 10.3333f, 14.7991f, 11.0667f, 14.6491f, 11.85f)
                close()
                // Wider band whose outer edge passes (23, 11.5) and (12, 4) and whose inner edge
                // passes (20.8, 11.5) and (12, 6), ending in short diagonal lines.
                moveTo(17.8491f, 15.05f)
                lineTo(19.2991f, 16.45f)
                curveTo(20.1324f, 15.8167f, 20.8616f, 15.0792f, 21.4866f, 14.2375f)
                curveTo(22.1116f, 13.3958f, 22.6157f, 12.4833f, 22.9991f, 11.5f)
                curveTo(22.1157f, 9.2833f, 20.6907f, 7.4792f, 18.7241f, 6.0875f)
                curveTo(16.7574f, 4.6958f, 14.5157f, 4.0f, 11.9991f, 4.0f)
                curveTo(11.2157f, 4.0f, 10.4657f, 4.0708f, 9.7491f, 4.2125f)
                curveTo(9.0324f, 4.3541f, 8.3324f, 4.5666f, 7.6491f, 4.85f)
                lineTo(9.1991f, 6.4f)
                curveTo(9.6491f, 6.2667f, 10.1074f, 6.1666f, 10.5741f, 6.1f)
                curveTo(11.0407f, 6.0333f, 11.5157f, 6.0f, 11.9991f, 6.0f)
                curveTo(13.9157f, 6.0f, 15.6532f, 6.4958f, 17.2116f, 7.4875f)
                curveTo(18.7699f, 8.4792f, 19.9657f, 9.8167f, 20.7991f, 11.5f)
                curveTo(20.4491f, 12.2333f, 20.0282f, 12.8875f, 19.5366f, 13.4625f)
                curveTo(19.0449f, 14.0375f, 18.4824f, 14.5667f, 17.8491f, 15.05f)
                close()
                // Left-side piece bounded by a 45-degree line from (9.40, 18.73) to (1.35, 10.69)
                // and a curve through (1, 11.5).
                moveTo(9.3982f, 18.7316f)
                lineTo(1.3549f, 10.6884f)
                curveTo(1.2273f, 10.9528f, 1.1087f, 11.2233f, 0.9991f, 11.5f)
                curveTo(1.8824f, 13.7167f, 3.3074f, 15.5208f, 5.2741f, 16.9125f)
                curveTo(6.5356f, 17.8052f, 7.9103f, 18.4116f, 9.3982f, 18.7316f)
                close()
            }
            // Diagonal bar running at 45 degrees to (21.2, 21.2); its short ends measure 1.4 by
            // 1.4, about 1.98 units, which sets its width.
            path(
                fill = SolidColor(Color(0xFF535454)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(1.3991f, 4.2f)
                lineTo(2.7991f, 2.8f)
                lineTo(21.1991f, 21.2f)
                lineTo(19.7991f, 22.6f)
                lineTo(1.3991f, 4.2f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF535454)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // Strip parallel to the bar: its long sides run at 45 degrees, from (3.38, 7.74)
                // to (14.40, 18.76) and from (11.83, 19.0) back to (2.14, 9.31).
                moveTo(2.1405f, 9.3064f)
                lineTo(3.3782f, 7.7441f)
                lineTo(14.396f, 18.7619f)
                curveTo(13.56f, 18.9331f, 12.6838f, 19.0094f, 11.8331f, 18.999f)
                lineTo(2.1405f, 9.3064f)
                close()
            }
        }.build()
        return __visionImpaired!!
    }
