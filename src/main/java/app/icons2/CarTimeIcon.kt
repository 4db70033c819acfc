/*
 * Builds a 24 by 24 vector icon on first read of this ShapesStability extension property and
 * stores it in a file-private field, so later reads return the same ImageVector without rebuilding
 * it. The picture is two even-odd filled paths with no stroke: a vehicle body outline with a
 * rectangular hole, and a clock disc with its hands cut out. The fill colour is Color(0xFF000000),
 * whose leading FF alpha byte makes it fully opaque.
 */
@file:JvmName("CarTimeIcon")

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
 * Stays null until the getter below first builds the icon. Because the field is file-private, only
 * that getter assigns it.
 */
private var _cachedCarTimeIcon: ImageVector? = null

val ShapesStability.CarTime: ImageVector
    get() {
        // A non-null field skips the build, so the path data is turned into an ImageVector only on
        // the first read.
        if (_cachedCarTimeIcon != null) {
            return _cachedCarTimeIcon!!
        }
        // The viewport matches the default size in dp, so one path unit is one dp at default size.
        _cachedCarTimeIcon = ImageVector.Builder(
            name = "CarTimeFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill is needed here: the second subpath's rectangle lies inside the body
            // outline, so it renders as a hole instead of being filled over.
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
                moveTo(16.1805f, 4f)
                curveTo(17.5625f, 4f, 18.7657f, 4.9441f, 19.0944f, 6.2864f)
                lineTo(19.1688f, 6.5905f)
                curveTo(18.7879f, 6.5309f, 18.3976f, 6.5f, 18f, 6.5f)
                curveTo(17.6513f, 6.5f, 17.3082f, 6.5238f, 16.9721f, 6.5698f)
                curveTo(16.8275f, 6.2607f, 16.5358f, 6.0457f, 16.1989f, 6.0065f)
                lineTo(16.0872f, 6f)
                horizontalLineTo(7.9424f)
                curveTo(7.5365f, 6f, 7.1772f, 6.2548f, 7.0306f, 6.633f)
                lineTo(6.9931f, 6.75f)
                lineTo(6.4998f, 8.6852f)
                // The outline bows left around the clock instead of running under it. The dent
                // reaches x 10.5 at y 14, while the clock disc's leftmost point is 11.9966, which
                // leaves a gap of about 1.5 units between the two shapes.
                curveTo(8.4639f, 8.9113f, 10.4381f, 9.0156f, 12.4114f, 8.9981f)
                curveTo(11.2228f, 10.3252f, 10.5f, 12.0782f, 10.5f, 14f)
                curveTo(10.5f, 15.9208f, 11.222f, 17.6729f, 12.4095f, 18.9997f)
                lineTo(6.9912f, 19f)
                curveTo(5.8868f, 19.0005f, 4.9914f, 19.8956f, 4.9907f, 21f)
                horizontalLineTo(1.9998f)
                verticalLineTo(13.659f)
                curveTo(1.9998f, 12.4844f, 2.3445f, 11.3379f, 2.988f, 10.3603f)
                lineTo(3.086f, 10.2203f)
                curveTo(2.6578f, 10.1458f, 2.2304f, 10.0659f, 1.8037f, 9.9806f)
                lineTo(2.1959f, 8.0194f)
                curveTo(2.924f, 8.165f, 3.6544f, 8.2942f, 4.3868f, 8.4071f)
                lineTo(4.4224f, 8.332f)
                lineTo(4.4615f, 8.213f)
                lineTo(4.9755f, 6.2427f)
                curveTo(5.3201f, 4.9217f, 6.5132f, 4f, 7.8783f, 4f)
                horizontalLineTo(16.1805f)
                close()
                // This rectangle spans x 6 to 9 and y 13 to 15, entirely inside the body, so
                // even-odd fill leaves it empty.
                moveTo(8.9998f, 13f)
                horizontalLineTo(5.9998f)
                verticalLineTo(15f)
                horizontalLineTo(8.9998f)
                verticalLineTo(13f)
                close()
            }
            // The clock disc is made of four cubic arcs through (18,8), (12,14), (18,20) and
            // (24,14), each shifted by -0.0034 in x, which approximates a circle of radius 6
            // centred near (18,14).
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
                moveTo(22.2392f, 9.7574f)
                curveTo(21.114f, 8.6321f, 19.5879f, 8f, 17.9966f, 8f)
                curveTo(16.4053f, 8f, 14.8792f, 8.6321f, 13.7539f, 9.7574f)
                curveTo(12.6287f, 10.8826f, 11.9966f, 12.4087f, 11.9966f, 14f)
                curveTo(11.9966f, 15.5913f, 12.6287f, 17.1174f, 13.7539f, 18.2426f)
                curveTo(14.8792f, 19.3679f, 16.4053f, 20f, 17.9966f, 20f)
                curveTo(19.5879f, 20f, 21.114f, 19.3679f, 22.2392f, 18.2426f)
                curveTo(23.3644f, 17.1174f, 23.9966f, 15.5913f, 23.9966f, 14f)
                curveTo(23.9966f, 12.4087f, 23.3644f, 10.8826f, 22.2392f, 9.7574f)
                close()
                // The hands are an L-shaped polygon 1.5 units wide, running from y 11 down to 15
                // and right to x 21. It lies inside the disc, so even-odd fill cuts it out.
                moveTo(18.4966f, 13.5f)
                verticalLineTo(11f)
                horizontalLineTo(16.9966f)
                verticalLineTo(15f)
                horizontalLineTo(20.9966f)
                verticalLineTo(13.5f)
                horizontalLineTo(18.4966f)
                close()
            }
        }.build()
        // The field was assigned just above, so this assertion cannot fail.
        return _cachedCarTimeIcon!!
    }
