/*
 * Builds a 32×32 multicolour map-with-location-pin icon as a Compose ImageVector and exposes it
 * through an extension property on ShapesStability. The getter builds the vector once, stores it
 * in a file-private field and returns that same instance afterwards. Seven paths are painted in
 * order, and each later path covers the earlier ones: the tile background, its border, a white
 * road cross, a grey lane mark, the pin body, the pin outline and the pin hole. Changing the order
 * of the path calls changes which shapes show through.
 */
@file:JvmName("MapIconKt")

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
 * Holds the built vector after the first getter call; it is null before that and is never cleared.
 */
private var mapIcon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ShapesStability.blackMapIcon: ImageVector
    get() {
        // A cache hit skips rebuilding all seven paths.
        if (mapIcon != null) return mapIcon!!
        // The viewport equals the 32dp default size, so one path unit is one dp at that size.
        mapIcon = ImageVector.Builder(
            name = "Map icon",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Light-grey tile filling the whole viewport, with corner radius 6 except the
            // top-right, where the curve runs from (24,0) to (32,8) and gives radius 8.
            path(
                fill = SolidColor(Color(0xFFE5EAEA)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(0f, 6f)
                curveTo(0f, 2.6863f, 2.6863f, 0f, 6f, 0f)
                horizontalLineTo(24f)
                curveTo(28.4183f, 0f, 32f, 3.5817f, 32f, 8f)
                verticalLineTo(26f)
                curveTo(32f, 29.3137f, 29.3137f, 32f, 26f, 32f)
                horizontalLineTo(6f)
                curveTo(2.6863f, 32f, 0f, 29.3137f, 0f, 26f)
                verticalLineTo(6f)
                close()
            }
            // Border ring in a darker grey; the inner contour is the tile inset by 1 unit, so
            // EvenOdd fills only the 1-unit band between the two contours.
            path(
                fill = SolidColor(Color(0xFFCED6D6)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(24f, 1f)
                horizontalLineTo(6f)
                curveTo(3.2386f, 1f, 1f, 3.2386f, 1f, 6f)
                verticalLineTo(26f)
                curveTo(1f, 28.7614f, 3.2386f, 31f, 6f, 31f)
                horizontalLineTo(26f)
                curveTo(28.7614f, 31f, 31f, 28.7614f, 31f, 26f)
                verticalLineTo(8f)
                curveTo(31f, 4.134f, 27.866f, 1f, 24f, 1f)
                close()
                moveTo(6f, 0f)
                curveTo(2.6863f, 0f, 0f, 2.6863f, 0f, 6f)
                verticalLineTo(26f)
                curveTo(0f, 29.3137f, 2.6863f, 32f, 6f, 32f)
                horizontalLineTo(26f)
                curveTo(29.3137f, 32f, 32f, 29.3137f, 32f, 26f)
                verticalLineTo(8f)
                curveTo(32f, 3.5817f, 28.4183f, 0f, 24f, 0f)
                horizontalLineTo(6f)
                close()
            }
            // White road shape: a vertical band at x 13..19 running from the top to y=31, joined
            // to a horizontal band at y 16..22 running from x 1 to 31.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(13f, 1.0029f)
                horizontalLineTo(19f)
                verticalLineTo(13.027f)
                // The diagonal from (19, 13.027) to (21.9859, 16) bevels the inner corner where
                // the vertical road meets the right arm of the horizontal road.
                lineTo(21.9859f, 16f)
                horizontalLineTo(31f)
                verticalLineTo(22f)
                horizontalLineTo(19f)
                verticalLineTo(31f)
                horizontalLineTo(13f)
                verticalLineTo(22f)
                horizontalLineTo(1f)
                verticalLineTo(16f)
                horizontalLineTo(13f)
                verticalLineTo(1.0029f)
                close()
            }
            // Grey pill with rounded ends of radius 1, spanning x ≈21.49..26.51 and y 18..20,
            // placed on the right arm of the horizontal road.
            path(
                fill = SolidColor(Color(0xFFD6D6D6)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(21.4868f, 19f)
                curveTo(21.4868f, 18.4477f, 21.9345f, 18f, 22.4868f, 18f)
                horizontalLineTo(25.5132f)
                curveTo(26.0655f, 18f, 26.5132f, 18.4477f, 26.5132f, 19f)
                curveTo(26.5132f, 19.5523f, 26.0655f, 20f, 25.5132f, 20f)
                horizontalLineTo(22.4868f)
                curveTo(21.9345f, 20f, 21.4868f, 19.5523f, 21.4868f, 19f)
                close()
            }
            // Dark pin body: a teardrop spanning x 16..32, with its rounded top at y=0 and its tip
            // at (24,19). It is drawn after the road so it covers the road where they overlap.
            path(
                fill = SolidColor(Color(0xFF1F1F1F)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(24f, 0f)
                curveTo(19.8f, 0f, 16f, 3.22f, 16f, 8.2f)
                curveTo(16f, 11.52f, 18.67f, 14.45f, 24f, 19f)
                curveTo(29.33f, 14.45f, 32f, 11.52f, 32f, 8.2f)
                curveTo(32f, 3.22f, 28.2f, 0f, 24f, 0f)
                close()
            }
            // Black pin outline that uses the same EvenOdd ring technique as the tile border. The
            // inner teardrop is inset by 1 unit and the outer one repeats the pin body, so only a
            // thin rim gets filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(24f, 1f)
                // The inner contour's tip sits at y≈17.68 instead of 19, so the outline is thicker
                // at the point than along the sides.
                curveTo(20.3212f, 1f, 17f, 3.8029f, 17f, 8.2f)
                curveTo(17f, 9.5616f, 17.5379f, 10.9128f, 18.7908f, 12.5251f)
                curveTo(19.9512f, 14.0182f, 21.6705f, 15.6665f, 24f, 17.6816f)
                curveTo(26.3295f, 15.6665f, 28.0488f, 14.0182f, 29.2092f, 12.5251f)
                curveTo(30.4621f, 10.9128f, 31f, 9.5616f, 31f, 8.2f)
                curveTo(31f, 3.8029f, 27.6788f, 1f, 24f, 1f)
                close()
                moveTo(16f, 8.2f)
                curveTo(16f, 3.22f, 19.8f, 0f, 24f, 0f)
                curveTo(28.2f, 0f, 32f, 3.22f, 32f, 8.2f)
                curveTo(32f, 11.52f, 29.33f, 14.45f, 24f, 19f)
                curveTo(18.67f, 14.45f, 16f, 11.52f, 16f, 8.2f)
                close()
            }
            // White circle of radius 3 centred at (24,8), drawn last so it sits on top of both pin
            // layers.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(27f, 8f)
                curveTo(27f, 9.6568f, 25.6569f, 11f, 24f, 11f)
                curveTo(22.3431f, 11f, 21f, 9.6568f, 21f, 8f)
                curveTo(21f, 6.3432f, 22.3431f, 5f, 24f, 5f)
                curveTo(25.6569f, 5f, 27f, 6.3432f, 27f, 8f)
                close()
            }
        }.build()
        // Non-null here because the field was assigned just above.
        return mapIcon!!
    }
