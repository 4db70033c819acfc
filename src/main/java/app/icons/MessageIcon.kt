/*
 * Builds a 24 by 24 vector image from three filled black paths on the first read of Message and
 * caches it in a file-private field, so later reads return the same instance without rebuilding.
 * Two short slanted bars are added first. A rounded outline is added last, and the even-odd fill
 * rule cuts out its inner contour.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Message: ImageVector
    get() {
        // The !! is required because a mutable top-level property cannot be smart-cast after the
        // null test.
        if (messageCache != null) return messageCache!!
        messageCache = ImageVector.Builder(
            name = "Message",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The first bar is a straight band from about (10.5, 8.3) down to (8.6, 13.3). Each
            // end is rounded by a pair of cubic curves, and the default fill type fills its single
            // contour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(9.58398f, 8.63129f)
                curveTo(9.80292f, 8.18523f, 10.3419f, 8.00138f, 10.7881f, 8.22015f)
                curveTo(11.2343f, 8.43903f, 11.419f, 8.97802f, 11.2002f, 9.42426f)
                lineTo(9.47168f, 12.9477f)
                curveTo(9.25278f, 13.3938f, 8.7138f, 13.5786f, 8.26758f, 13.3598f)
                curveTo(7.82137f, 13.1409f, 7.63762f, 12.601f, 7.85645f, 12.1547f)
                lineTo(9.58398f, 8.63129f)
                close()
            }
            // The second bar repeats the first, shifted right by 4.94333 units (14.5273 minus
            // 9.58398), so the two bars stay parallel and the same size.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(14.5273f, 8.63129f)
                curveTo(14.7463f, 8.18525f, 15.2853f, 8.00139f, 15.7314f, 8.22015f)
                curveTo(16.1776f, 8.43904f, 16.3623f, 8.97804f, 16.1436f, 9.42426f)
                lineTo(14.415f, 12.9477f)
                curveTo(14.1961f, 13.3938f, 13.6572f, 13.5786f, 13.2109f, 13.3598f)
                curveTo(12.7647f, 13.1409f, 12.581f, 12.601f, 12.7998f, 12.1547f)
                lineTo(14.5273f, 8.63129f)
                close()
            }
            // Even-odd fill leaves the inner contour, starting at (9.91699, 4.44086), unfilled
            // because it lies inside the outer contour starting at y 2.64008. Only a band 1.80078
            // units wide is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour uses curves across x 2.09961 to 21.9004 joined by horizontal
                // runs. It also has a tail that drops from y 18.4037 to about 21.42 left of x
                // 13.9414, and the run of tiny curves near x 12.7 rounds the tail's lower corner.
                moveTo(14.083f, 2.64008f)
                curveTo(18.408f, 2.64019f, 21.9002f, 6.17703f, 21.9004f, 10.5219f)
                curveTo(21.9004f, 14.8669f, 18.4081f, 18.4036f, 14.083f, 18.4037f)
                horizontalLineTo(13.9414f)
                verticalLineTo(20.5405f)
                curveTo(13.9414f, 20.8277f, 13.8042f, 21.0976f, 13.5723f, 21.267f)
                curveTo(13.3692f, 21.4153f, 13.1149f, 21.4713f, 12.8711f, 21.4243f)
                lineTo(12.7676f, 21.3979f)
                lineTo(12.7646f, 21.3969f)
                lineTo(12.7598f, 21.395f)
                curveTo(12.7559f, 21.3937f, 12.7506f, 21.3922f, 12.7441f, 21.3901f)
                curveTo(12.7306f, 21.3856f, 12.711f, 21.3797f, 12.6865f, 21.3715f)
                curveTo(12.6376f, 21.3551f, 12.5676f, 21.3308f, 12.4785f, 21.2993f)
                curveTo(12.3001f, 21.236f, 12.0452f, 21.1417f, 11.7324f, 21.017f)
                curveTo(11.1078f, 20.7681f, 10.2469f, 20.3946f, 9.29883f, 19.894f)
                curveTo(7.43435f, 18.9094f, 5.13333f, 17.3824f, 3.67383f, 15.2661f)
                curveTo(2.68559f, 13.9456f, 2.09961f, 12.3009f, 2.09961f, 10.5219f)
                curveTo(2.09975f, 6.17703f, 5.592f, 2.64018f, 9.91699f, 2.64008f)
                horizontalLineTo(14.083f)
                close()
                // The inner contour follows the outer one about 1.8 units in. Its tail edge at x
                // 12.1416, from y 17.5043 to 19.2387, keeps a filled strip up to the outer edge at
                // x 13.9414.
                moveTo(9.91699f, 4.44086f)
                curveTo(6.60182f, 4.44096f, 3.90053f, 7.15535f, 3.90039f, 10.5219f)
                curveTo(3.90039f, 11.814f, 4.29761f, 13.0098f, 4.97559f, 13.9936f)
                lineTo(5.1377f, 14.2192f)
                curveTo(6.34996f, 15.9919f, 8.35789f, 17.3613f, 10.1396f, 18.3022f)
                curveTo(10.8951f, 18.7011f, 11.5929f, 19.0121f, 12.1416f, 19.2387f)
                verticalLineTo(17.5043f)
                curveTo(12.1416f, 17.0074f, 12.5441f, 16.6042f, 13.041f, 16.6039f)
                horizontalLineTo(14.083f)
                curveTo(17.3983f, 16.6038f, 20.0996f, 13.8886f, 20.0996f, 10.5219f)
                curveTo(20.0995f, 7.15535f, 17.3982f, 4.44097f, 14.083f, 4.44086f)
                horizontalLineTo(9.91699f)
                close()
            }
        }.build()
        return messageCache!!
    }

/**
 * Null until the getter first runs. Because it is private to this file, only that getter assigns
 * it.
 */
private var messageCache: ImageVector? = null
