/*
 * Builds once, caches and returns through a SizesStability extension property a filled icon of two
 * arc bands and a bottom wedge crossed by a diagonal bar, all as contours of one NonZero path. The
 * first read stores the ImageVector in the file-private field, and later reads return it.
 */
@file:JvmName("WifiOffIcon")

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

private var icon: ImageVector? = null
public val SizesStability.WifiOff: ImageVector
    get() {
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "WifiOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // There are four contours: the outer arc's right part, the middle arc's right
                // part, the slash joined with both arcs' left parts, and the bottom wedge. Under
                // NonZero, any area covered by two same-wound contours stays filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer band's right part runs along its inner edge from (20.25, 10.917)
                    // round to (10.333, 7.625). It then cuts at 45 degrees to (8.208, 5.5), on the
                    // line y = x - 2.708, and returns along the outer edge to (22, 9.125).
                    moveTo(20.25f, 10.917f)
                    curveTo(19.1832f, 9.8493f, 17.9209f, 8.9968f, 16.5320f, 8.4060f)
                    curveTo(15.1220f, 7.8020f, 13.6120f, 7.5000f, 12.0f, 7.5000f)
                    curveTo(11.4420f, 7.4998f, 10.8848f, 7.5416f, 10.3330f, 7.6250f)
                    lineTo(8.2080f, 5.5000f)
                    curveTo(8.8205f, 5.3331f, 9.4436f, 5.2078f, 10.0730f, 5.1250f)
                    curveTo(10.7119f, 5.0412f, 11.3556f, 4.9994f, 12f, 5f)
                    curveTo(13.9720f, 5.0f, 15.8130f, 5.3680f, 17.5200f, 6.1040f)
                    curveTo(19.1925f, 6.8157f, 20.7133f, 7.8412f, 22f, 9.1250f)
                    lineTo(20.25f, 10.917f)
                    close()

                    // In the middle band's right part, the three straight segments from (16.917,
                    // 14.208) to (12.708, 10) are collinear, each step moving equally on both
                    // axes. They lie on the same line y = x - 2.708 as the outer band's cut, which
                    // leaves a gap beside the bar.
                    moveTo(16.917f, 14.2080f)
                    lineTo(16.3120f, 13.6040f)
                    lineTo(15.7080f, 13.0f)
                    lineTo(12.7080f, 10.0f)
                    curveTo(13.8014f, 10.1024f, 14.8691f, 10.3912f, 15.8650f, 10.8540f)
                    curveTo(16.8287f, 11.3020f, 17.7064f, 11.9156f, 18.4580f, 12.6670f)
                    lineTo(16.9170f, 14.2080f)
                    close()

                    // The bar's edges run along y = x - 0.334 (through (4.334, 4)) and about y = x
                    // + 2 (through (3.166, 5.167)), so the bar is about 1.65 units thick. The
                    // right-part cuts stand about 1.68 units clear of it, while the left arcs
                    // start on its y = x + 2 edge at (10.625, 12.625), (8.625, 10.625), (6.75,
                    // 8.75) and (4.916, 6.917).
                    moveTo(18.4580f, 20.5000f)
                    lineTo(10.6250f, 12.6250f)
                    curveTo(9.9895f, 12.7715f, 9.3767f, 13.0029f, 8.8030f, 13.3130f)
                    curveTo(8.2439f, 13.6155f, 7.7344f, 14.0016f, 7.2920f, 14.4580f)
                    lineTo(5.5420f, 12.6670f)
                    curveTo(5.9787f, 12.2286f, 6.4604f, 11.8375f, 6.9790f, 11.5000f)
                    curveTo(7.5017f, 11.1620f, 8.0524f, 10.8692f, 8.6250f, 10.6250f)
                    lineTo(6.7500f, 8.7500f)
                    curveTo(6.1800f, 9.0420f, 5.6500f, 9.3640f, 5.1570f, 9.7180f)
                    curveTo(4.6630f, 10.0730f, 4.1940f, 10.4720f, 3.7500f, 10.9170f)
                    lineTo(2.0f, 9.1250f)
                    curveTo(2.4440f, 8.6810f, 2.9060f, 8.2810f, 3.3860f, 7.9270f)
                    curveTo(3.8650f, 7.5730f, 4.3750f, 7.2370f, 4.9160f, 6.9170f)
                    lineTo(3.1660f, 5.1670f)
                    lineTo(4.3340f, 4.0f)
                    lineTo(19.6680f, 19.3330f)
                    lineTo(18.4590f, 20.5f)
                    // horizontalLineTo(18.458) steps 0.001 back from (18.459, 20.5) to the start
                    // point, so close() adds no visible segment.
                    horizontalLineTo(18.4580f)
                    close()

                    // The bottom wedge has its apex at (12, 19.167) and sides at about 45 degrees
                    // up to (9.062, 16.208) and its mirror, with a top edge curving through (12,
                    // 15).
                    moveTo(12f, 19.1670f)
                    lineTo(9.0620f, 16.2080f)
                    curveTo(9.4380f, 15.8330f, 9.8750f, 15.5380f, 10.3750f, 15.3230f)
                    curveTo(10.8888f, 15.1051f, 11.4419f, 14.9951f, 12f, 15f)
                    curveTo(12.5580f, 14.9948f, 13.1111f, 15.1044f, 13.6250f, 15.3220f)
                    curveTo(14.1250f, 15.5380f, 14.5630f, 15.8330f, 14.9380f, 16.2080f)
                    lineTo(12f, 19.1670f)
                    close()
                }
            }
        }.build()

        return icon!!
    }
