/*
 * Builds a 24 by 24 opened-envelope glyph as a Compose ImageVector, served through an extension
 * property on SizesStability. The first read builds it and stores it in a file-private cache, and
 * later reads return the cached instance. The single black path uses even-odd fill: an outer
 * outline and an inset copy of it leave a 2-unit border, with a chevron filled inside that border.
 */
@file:JvmName("MailOpenedIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Null until mailOpened is first read; read and written only by the getter below.
 */
private var cachedIcon: ImageVector? = null

public val SizesStability.mailOpened: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
                name = "Mail-opened",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .apply {
                // With stroke null, only the fill is drawn and the stroke settings here have no
                // visible effect.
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
                    // Outer outline with its peak at 12,1.9, walls at x 2 and 22 and a rounded
                    // bottom at y 20.
                    moveTo(12.0074f, 1.9057f)
                    lineTo(20.8128f, 5.8223f)
                    curveTo(21.4867f, 6.122f, 21.9368f, 6.7658f, 21.9939f, 7.4927f)
                    lineTo(22.0f, 7.6497f)
                    verticalLineTo(18.0f)
                    curveTo(22.0f, 19.0543f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                    lineTo(20.0f, 20.0f)
                    horizontalLineTo(4.0f)
                    curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                    lineTo(2.0f, 18.0f)
                    verticalLineTo(7.6501f)
                    curveTo(2.0f, 6.9122f, 2.4057f, 6.2389f, 3.0472f, 5.8916f)
                    lineTo(3.1883f, 5.8222f)
                    lineTo(12.0074f, 1.9057f)
                    close()
                    // The same outline inset by 2 units, with walls at x 4 and 20 and the bottom
                    // at y 18; under even-odd fill it becomes a hole, leaving a 2-unit border.
                    moveTo(12.006f, 4.093f)
                    lineTo(4.0f, 7.6501f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(7.6497f)
                    lineTo(12.006f, 4.093f)
                    close()
                    // Chevron lying inside that hole, so it is painted; each arm is about 2 units
                    // across, for example 17.5563,9.1506 to 18.4395,10.945 spans about 2.
                    moveTo(17.5563f, 9.1506f)
                    lineTo(18.4395f, 10.945f)
                    lineTo(11.9982f, 14.1155f)
                    lineTo(5.6071f, 10.9435f)
                    lineTo(6.4963f, 9.1521f)
                    lineTo(12.001f, 11.884f)
                    lineTo(17.5563f, 9.1506f)
                    close()
                }
            }
            .build()
            .also { cachedIcon = it }
    }
