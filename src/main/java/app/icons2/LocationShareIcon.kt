/*
 * Builds a 24 by 24 icon of a map pin under two concentric arcs and caches it in a file-private
 * variable. The builder runs only while that variable is null. The ShapesStability receiver is not
 * read, so one instance serves all callers. All four shapes are contours of a single
 * NonZero-filled path inside a group.
 */
@file:JvmName("LocationShareIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.LocationShare: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "LocationShare",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group sets no rotation, scale, translation or clip, so it leaves the drawing
            // unchanged.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Pin outline: top at (11.78, 9), widest from x 5.78 to 17.78, ending in a
                    // point at (11.78, 24), traced top, left, bottom, right.
                    moveTo(11.78f, 9.0f)
                    curveTo(8.63f, 9.0f, 5.78f, 11.41f, 5.78f, 15.15f)
                    // Over-long literals are rounded to the nearest Float, so this equals 20.59f,
                    // the value on the mirrored right-hand curve.
                    curveTo(5.78f, 17.64f, 7.78f, 20.590000000000003f, 11.78f, 24.0f)
                    curveTo(15.78f, 20.59f, 17.78f, 17.64f, 17.78f, 15.15f)
                    curveTo(17.78f, 11.41f, 14.93f, 9.0f, 11.78f, 9.0f)
                    close()
                    // Dot of radius 1.5 centred at (11.78, 15), traced bottom, left, top, right,
                    // the opposite way round from the pin. Under NonZero the two windings cancel,
                    // so the dot is cut out.
                    moveTo(11.78f, 16.5f)
                    curveTo(10.950000000000001f, 16.5f, 10.280000000000001f, 15.83f, 10.280000000000001f, 15.0f)
                    curveTo(10.280000000000001f, 14.17f, 10.950000000000001f, 13.5f, 11.78f, 13.5f)
                    curveTo(12.61f, 13.5f, 13.280000000000001f, 14.17f, 13.280000000000001f, 15.0f)
                    curveTo(13.280000000000001f, 15.83f, 12.61f, 16.5f, 11.78f, 16.5f)
                    close()
                    // Inner arc band, 2 units thick at its middle (y 4 to 6). Each end is closed
                    // by a short diagonal of length about 2, e.g. (16.73, 6.05) to (15.32, 7.46).
                    moveTo(11.78f, 4.0f)
                    curveTo(13.71f, 4.0f, 15.46f, 4.78f, 16.73f, 6.05f)
                    lineTo(15.32f, 7.46f)
                    curveTo(14.41f, 6.56f, 13.16f, 6.0f, 11.78f, 6.0f)
                    curveTo(10.4f, 6.0f, 9.15f, 6.56f, 8.24f, 7.46f)
                    lineTo(6.83f, 6.05f)
                    curveTo(8.1f, 4.78f, 9.850000000000001f, 4.0f, 11.78f, 4.0f)
                    close()
                    // Outer arc band, y 0 to 2 at its middle, ending near x 4 and 19.56. It
                    // touches neither the inner arc nor the pin, so it fills on its own.
                    moveTo(19.56f, 3.23f)
                    lineTo(18.15f, 4.64f)
                    curveTo(16.52f, 3.0100000000000002f, 14.27f, 2.0f, 11.79f, 2.0f)
                    curveTo(9.309999999999999f, 2.0f, 7.050000000000001f, 3.01f, 5.420000000000001f, 4.63f)
                    lineTo(4.0f, 3.22f)
                    curveTo(6.0f, 1.23f, 8.75f, 0.0f, 11.790000000000001f, 0.0f)
                    curveTo(14.83f, 0.0f, 17.57f, 1.23f, 19.56f, 3.23f)
                    close()
                }
            }
        }.build()
        return cachedIcon!!
    }
