/*
 * Builds a 24 by 24 dp black icon on the first read of the directions property, caches it in a
 * file-private variable, and returns that instance on later reads. A single even-odd path draws a
 * rounded diamond with a bent arrow traced inside it, so the arrow shows as a cut-out.
 */
@file:JvmName("DirectionsIcon")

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
 * Stays null until the first read. The getter never reads its receiver, so every receiver value
 * shares this one vector.
 */
private var cachedVector: ImageVector? = null

public val ShapesStability.directions: ImageVector
    get() {
        val current = cachedVector
        if (current != null) return current
        cachedVector = ImageVector.Builder(
            name = "DirectionsFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke alpha, width, cap, join and miter settings have no
            // effect and only the fill draws.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer diamond has its corners near (12,1), (23,12), (12,23) and (1,12), and each
                // corner is rounded by one cubic curve.
                moveTo(13.4199f, 1.5799f)
                lineTo(22.4299f, 10.5899f)
                curveTo(23.1999f, 11.3899f, 23.1899f, 12.6499f, 22.3999f, 13.4099f)
                lineTo(13.4099f, 22.3999f)
                curveTo(13.0199f, 22.7899f, 12.5099f, 22.9799f, 11.9999f, 22.9799f)
                curveTo(11.4899f, 22.9799f, 10.9799f, 22.7899f, 10.5899f, 22.3999f)
                lineTo(1.5899f, 13.3999f)
                curveTo(0.8099f, 12.6199f, 0.8099f, 11.3599f, 1.5899f, 10.5799f)
                lineTo(10.5899f, 1.5799f)
                curveTo(11.3499f, 0.8199f, 12.6699f, 0.8299f, 13.4199f, 1.5799f)
                close()

                // The shaft rises from (8,15) and turns at a rounded corner onto y 10. The head
                // spans y 7.5 to 14.5 with its point at (17.5,11).
                moveTo(8.0f, 14.9999f)
                verticalLineTo(10.9999f)
                curveTo(8.0f, 10.4499f, 8.45f, 9.9999f, 9.0f, 9.9999f)
                horizontalLineTo(14.0f)
                verticalLineTo(7.4999f)
                lineTo(17.5f, 10.9999f)
                lineTo(14.0f, 14.4999f)
                verticalLineTo(11.9999f)
                horizontalLineTo(10.0f)
                verticalLineTo(14.9999f)
                horizontalLineTo(8.0f)
                close()
            }
        }.build()

        // Reads back the field assigned just above so the getter can return a non-null ImageVector
        // type.
        return requireNotNull(cachedVector)
    }
