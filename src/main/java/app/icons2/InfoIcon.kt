/*
 * Supplies a black glyph made of a square dot above a vertical bar, as an extension property on
 * ShapesStability in a 24 by 24 viewport. The getter builds the icon on its first read and keeps
 * it in a file-private variable, and every later read returns that same instance.
 */
@file:JvmName("InfoIcon")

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
 * Stays null until the first read. Because the getter never uses its receiver, this one cached
 * icon serves every ShapesStability value.
 */
private var infoCache: ImageVector? = null


val ShapesStability.Info: ImageVector
    get() {
        if (infoCache != null) {
            return infoCache!!
        }
        val icon = ImageVector.Builder(
            name = "Info-1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The first rectangle is the dot: x runs from 10.5 to 13.5 and y from 5.5 to 8.5,
                // which makes a 3 by 3 square.
                moveTo(10.5f, 8.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(5.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(8.5f)
                close()
                // The second rectangle is the bar, with the same 3-unit width and y from 10.5 to
                // 18.5. That leaves a 2-unit gap under the dot, and since the two shapes never
                // overlap, the NonZero fill type changes nothing.
                moveTo(10.5f, 18.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(10.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(18.5f)
                close()
            }
        }.build()
        infoCache = icon
        return icon
    }
