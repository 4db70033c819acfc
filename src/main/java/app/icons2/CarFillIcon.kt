/*
 * Builds a 24 by 24 filled car as a Compose ImageVector on the first read of car and returns that
 * same instance on every later read. One path holds four closed subpaths: the body, two light
 * rectangles and a window. Even-odd filling turns each subpath that lies inside the body into a
 * hole. The getter checks the cache, opens an unclipped group, adds the path, closes the group,
 * then stores and returns the result.
 */
@file:JvmName("CarFillIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * File-private, so it does not share state with the same-named caches in the other icon files.
 */
private var cachedIcon: ImageVector? = null

val ShapesStability.car: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        val builder = ImageVector.Builder(
            name = "CarFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        // An empty clip path clips nothing; clearGroup below closes this group before build.
        builder.addGroup(name = "", clipPathData = EmptyPath)

        builder.addPath(
            pathData = PathData {
                // Car body
                moveTo(16.1805f, 4f)
                curveTo(17.5625f, 4f, 18.7657f, 4.9441f, 19.0944f, 6.2864f)
                lineTo(19.6129f, 8.4071f)
                // Between y 8 and 10 the outline juts out to x 22.1959, and the same shape appears
                // mirrored at x 1.8037 on the left.
                curveTo(20.3452f, 8.2942f, 21.0757f, 8.165f, 21.8037f, 8.0194f)
                lineTo(22.1959f, 9.9806f)
                curveTo(21.7567f, 10.0684f, 21.3167f, 10.1505f, 20.8759f, 10.2269f)
                curveTo(21.6066f, 11.2431f, 21.9998f, 12.4645f, 21.9998f, 13.7191f)
                verticalLineTo(21f)
                // From x 19.1177 to 4.9907 the underside rises from y 21 to y 19, so only the two
                // outer blocks reach the bottom edge.
                horizontalLineTo(19.1177f)
                curveTo(19.1185f, 19.8954f, 18.2233f, 18.9998f, 17.1187f, 18.9995f)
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

                // Left light cutout
                moveTo(8.9998f, 13f)
                // This 3 by 2 rectangle lies inside the body, so a ray from it crosses two edges,
                // its own and the body's, and even-odd leaves it unfilled.
                horizontalLineTo(5.9998f)
                verticalLineTo(15f)
                horizontalLineTo(8.9998f)
                verticalLineTo(13f)
                close()

                // Right light cutout
                moveTo(17.9998f, 13f)
                horizontalLineTo(14.9998f)
                verticalLineTo(15f)
                horizontalLineTo(17.9998f)
                verticalLineTo(13f)
                close()

                // Window cutout
                moveTo(16.0872f, 6f)
                horizontalLineTo(7.9424f)
                curveTo(7.5365f, 6f, 7.1772f, 6.2548f, 7.0306f, 6.633f)
                lineTo(6.9931f, 6.75f)
                lineTo(6.4998f, 8.6852f)
                // The lower window edge sags toward y 9.1 between ends near y 8.68, so the hole is
                // slightly deeper in the middle.
                curveTo(10.1549f, 9.106f, 13.8449f, 9.1049f, 17.4998f, 8.682f)
                lineTo(17.0401f, 6.7646f)
                curveTo(16.9416f, 6.3531f, 16.6028f, 6.0535f, 16.1989f, 6.0065f)
                lineTo(16.0872f, 6f)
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

        builder.clearGroup()
        cachedIcon = builder.build()
        return cachedIcon!!
    }
