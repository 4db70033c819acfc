/*
 * Builds a 24 by 24 vector image from three filled black paths and keeps it in a file-private
 * field, so the geometry is assembled only on the first read. The MapLocation getter checks that
 * field, and when it is null runs the ImageVector builder, adds the paths in the order written and
 * stores the result of build(). Later reads return the stored instance. The field is the only
 * state, and it is shared by every caller of the getter.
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

val MapLocation: ImageVector
    get() {
        // The !! is needed because Kotlin does not smart-cast a mutable top-level property after a
        // null test.
        if (mapLocationCache != null) return mapLocationCache!!
        // The viewport width and height equal the default dp size, so at default size one path
        // unit covers one dp.
        mapLocationCache = ImageVector.Builder(
            name = "MapLocation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black and the stroke is null, so the stroke width, cap, join and
            // miter arguments have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // A single closed contour spanning x 16.4951 to 18.2959 and y 14.7539 to 16.6709,
                // with curved ends joined by short vertical sides. Because there is only one
                // contour, the default fill type fills all of it.
                moveTo(17.3955f, 14.7539f)
                curveTo(17.8924f, 14.7539f, 18.2957f, 15.1574f, 18.2959f, 15.6543f)
                verticalLineTo(15.7715f)
                curveTo(18.2956f, 16.2683f, 17.8924f, 16.6709f, 17.3955f, 16.6709f)
                curveTo(16.8987f, 16.6708f, 16.4954f, 16.2683f, 16.4951f, 15.7715f)
                verticalLineTo(15.6543f)
                curveTo(16.4953f, 15.1575f, 16.8987f, 14.754f, 17.3955f, 14.7539f)
                close()
            }
            // The even-odd rule leaves unfilled any point that lies inside both contours. The
            // second contour, starting at y 12.9824, sits inside the first, which starts at y
            // 11.1816, so only a ring about 1.8 units thick at the top is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour is symmetric about x 17.3955. It runs from its top at y
                // 11.1816 down to its lowest point at y 21.6025 and back.
                moveTo(17.3955f, 11.1816f)
                curveTo(19.8834f, 11.1816f, 21.8992f, 13.1993f, 21.8994f, 15.6865f)
                curveTo(21.8994f, 17.2979f, 20.9687f, 18.761f, 20.0869f, 19.7539f)
                curveTo(19.6327f, 20.2654f, 19.1544f, 20.6945f, 18.7373f, 21.0029f)
                curveTo(18.5298f, 21.1564f, 18.324f, 21.2908f, 18.1328f, 21.3906f)
                curveTo(17.9851f, 21.4677f, 17.7044f, 21.6025f, 17.3955f, 21.6025f)
                curveTo(17.0869f, 21.6024f, 16.8069f, 21.4677f, 16.6592f, 21.3906f)
                curveTo(16.468f, 21.2908f, 16.2622f, 21.1564f, 16.0547f, 21.0029f)
                curveTo(15.6377f, 20.6945f, 15.1593f, 20.2654f, 14.7051f, 19.7539f)
                curveTo(13.8233f, 18.761f, 12.8916f, 17.2979f, 12.8916f, 15.6865f)
                curveTo(12.8918f, 13.1994f, 14.9077f, 11.1819f, 17.3955f, 11.1816f)
                close()
                // This contour's interior becomes a hole. Its bottom at y 19.7373, against the
                // outer 21.6025, sets how thick the ring is at its lower point.
                moveTo(17.3955f, 12.9824f)
                curveTo(15.9025f, 12.9826f, 14.6926f, 14.1929f, 14.6924f, 15.6865f)
                curveTo(14.6924f, 16.6399f, 15.2749f, 17.6849f, 16.0508f, 18.5586f)
                curveTo(16.4252f, 18.9802f, 16.8113f, 19.3244f, 17.124f, 19.5557f)
                curveTo(17.2292f, 19.6334f, 17.3216f, 19.6925f, 17.3955f, 19.7373f)
                curveTo(17.4696f, 19.6925f, 17.5616f, 19.6336f, 17.667f, 19.5557f)
                curveTo(17.9798f, 19.3244f, 18.3666f, 18.9804f, 18.7412f, 18.5586f)
                curveTo(19.5171f, 17.6849f, 20.0996f, 16.6399f, 20.0996f, 15.6865f)
                curveTo(20.0994f, 14.1928f, 18.8887f, 12.9824f, 17.3955f, 12.9824f)
                close()
            }
            // This path also uses even-odd, so the contour starting at (4.49414, 5.96388) cuts a
            // hole in the outline it lies inside.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The right edge at x 21.7275 stops at y 9.3711, and the edge at x 16.5391 stops
                // at y 9.04786. This keeps the outline above the ring path, whose top is at y
                // 11.1816.
                moveTo(7.61816f, 2.60645f)
                curveTo(8.18372f, 2.3557f, 8.8238f, 2.33429f, 9.40527f, 2.54591f)
                lineTo(15.0391f, 4.59083f)
                curveTo(15.1479f, 4.63012f, 15.2641f, 4.63672f, 15.375f, 4.61134f)
                lineTo(15.4834f, 4.5752f)
                lineTo(19.0049f, 3.01075f)
                curveTo(20.2877f, 2.43448f, 21.7274f, 3.37446f, 21.7275f, 4.7754f)
                verticalLineTo(9.3711f)
                curveTo(21.7275f, 9.86807f, 21.3251f, 10.2704f, 20.8281f, 10.2705f)
                curveTo(20.3311f, 10.2705f, 19.9278f, 9.86811f, 19.9277f, 9.3711f)
                verticalLineTo(4.7754f)
                curveTo(19.9276f, 4.67252f, 19.8271f, 4.6132f, 19.7422f, 4.65138f)
                lineTo(19.7393f, 4.65333f)
                lineTo(16.5391f, 6.0752f)
                verticalLineTo(9.04786f)
                curveTo(16.5391f, 9.54492f, 16.1357f, 9.94825f, 15.6387f, 9.94825f)
                curveTo(15.1416f, 9.94825f, 14.7383f, 9.54492f, 14.7383f, 9.04786f)
                verticalLineTo(6.37013f)
                curveTo(14.6326f, 6.34745f, 14.5274f, 6.32036f, 14.4248f, 6.28321f)
                lineTo(9.43359f, 4.46973f)
                verticalLineTo(17.9209f)
                lineTo(11.5498f, 18.6924f)
                curveTo(12.0168f, 18.8625f, 12.258f, 19.3787f, 12.0879f, 19.8457f)
                curveTo(11.9179f, 20.3126f, 11.4015f, 20.5535f, 10.9346f, 20.3838f)
                lineTo(8.79199f, 19.6035f)
                curveTo(8.68264f, 19.5645f, 8.56607f, 19.5579f, 8.45605f, 19.583f)
                lineTo(8.34766f, 19.6191f)
                lineTo(4.81738f, 21.1846f)
                lineTo(4.81836f, 21.1856f)
                curveTo(3.53962f, 21.7539f, 2.09961f, 20.8169f, 2.09961f, 19.418f)
                verticalLineTo(6.87696f)
                curveTo(2.09972f, 5.76985f, 2.75288f, 4.76812f, 3.76367f, 4.31934f)
                lineTo(7.61816f, 2.60645f)
                close()
                // This is the hole contour. Between its left edge near x 3.9 and its right edge at
                // x 7.63281 (y 4.56837 to 17.9736), the area is left unfilled.
                moveTo(4.49414f, 5.96388f)
                curveTo(4.13321f, 6.12412f, 3.9005f, 6.482f, 3.90039f, 6.87696f)
                verticalLineTo(19.418f)
                curveTo(3.90039f, 19.5155f, 3.9996f, 19.5788f, 4.08691f, 19.54f)
                lineTo(7.61719f, 17.9736f)
                curveTo(7.62239f, 17.9713f, 7.6276f, 17.9691f, 7.63281f, 17.9668f)
                verticalLineTo(4.56837f)
                lineTo(4.49414f, 5.96388f)
                close()
            }
        }.build()
        return mapLocationCache!!
    }

/**
 * Null until the getter first runs. Because it is private, only that getter assigns it.
 */
private var mapLocationCache: ImageVector? = null
