/*
 * Builds a 24 by 24 car crossed by a diagonal slash and caches it in a file-private variable on
 * the first read of carSlash. Two filled paths make it, with no group. The first holds the slash,
 * the lower-left body and a left light hole. The second holds the upper-right body with the window
 * traced into its outline. The unfilled strip between the two paths runs beside the slash and sets
 * it apart from the body.
 */
@file:JvmName("CarSlashFillIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.carSlash: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        val builder = ImageVector.Builder(
            name = "CarSlashFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )

        builder.addPath(
            pathData = PathData {
                // Slash and lower-left part of the body
                moveTo(16.7928f, 18.9995f)
                // From (16.7928, 18.9995) the outline goes out to the slash's lower end, across it
                // to (21.9581, 20.7749), up its length to (2.045, 3.0847) and across the top end,
                // so the slash and the lower-left body form one subpath.
                lineTo(20.6177f, 22.2593f)
                lineTo(21.9581f, 20.7749f)
                lineTo(2.045f, 3.0847f)
                lineTo(0.7046f, 4.5691f)
                // Runs back down the slash's lower side until it meets the body's left outline,
                // where the same left-side points as the unslashed car take over.
                lineTo(4.5351f, 7.931f)
                lineTo(4.4615f, 8.213f)
                lineTo(4.4224f, 8.332f)
                lineTo(4.3868f, 8.4071f)
                curveTo(3.6544f, 8.2942f, 2.924f, 8.165f, 2.1959f, 8.0194f)
                lineTo(1.8037f, 9.9806f)
                curveTo(2.2304f, 10.0659f, 2.6578f, 10.1458f, 3.086f, 10.2203f)
                lineTo(2.988f, 10.3603f)
                curveTo(2.3445f, 11.3379f, 1.9998f, 12.4844f, 1.9998f, 13.659f)
                verticalLineTo(21f)
                horizontalLineTo(4.9907f)
                curveTo(4.9914f, 19.8956f, 5.8868f, 19.0005f, 6.9912f, 19f)
                // The bottom closes straight from x 6.9912 to 16.7928; no part of the body to the
                // right of that point is drawn.
                lineTo(16.7928f, 18.9995f)
                close()

                // Left light cutout
                moveTo(8.9998f, 13f)
                horizontalLineTo(5.9998f)
                verticalLineTo(15f)
                horizontalLineTo(8.9998f)
                verticalLineTo(13f)
                close()
            },
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            pathFillType = PathFillType.EvenOdd,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        )

        // This path is a single contour whose outline already goes around the window, so NonZero
        // fill needs no cutout subpath here.
        builder.addPath(
            pathData = PathData {
                // Upper-right part of the body
                moveTo(21.9998f, 13.7191f)
                // The edge from (21.9998, 18.3136) to (17.9998, 14.7017) has a slope of about
                // 0.90, close to the slash's 0.89, so the gap beside the slash stays nearly even
                // in width.
                verticalLineTo(18.3136f)
                lineTo(17.9998f, 14.7017f)
                verticalLineTo(13f)
                horizontalLineTo(16.1153f)
                lineTo(11.6845f, 8.9991f)
                curveTo(13.6259f, 9.0112f, 15.5677f, 8.9056f, 17.4998f, 8.682f)
                lineTo(17.0401f, 6.7646f)
                curveTo(16.9416f, 6.3531f, 16.6028f, 6.0535f, 16.1989f, 6.0065f)
                lineTo(16.0872f, 6f)
                // After the window's top edge the outline cuts diagonally to (6.5125, 4.3288), the
                // other side of the gap, then rejoins the car's top at x 7.8783.
                horizontalLineTo(8.3633f)
                lineTo(6.5125f, 4.3288f)
                curveTo(6.9253f, 4.1175f, 7.3909f, 4f, 7.8783f, 4f)
                horizontalLineTo(16.1805f)
                curveTo(17.5625f, 4f, 18.7657f, 4.9441f, 19.0944f, 6.2864f)
                lineTo(19.6129f, 8.4071f)
                curveTo(20.3452f, 8.2942f, 21.0757f, 8.165f, 21.8037f, 8.0194f)
                lineTo(22.1959f, 9.9806f)
                curveTo(21.7567f, 10.0684f, 21.3167f, 10.1505f, 20.8759f, 10.2269f)
                curveTo(21.6066f, 11.2431f, 21.9998f, 12.4645f, 21.9998f, 13.7191f)
                close()
            },
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            pathFillType = PathFillType.NonZero,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        )
        cachedIcon = builder.build()
        return cachedIcon!!
    }
