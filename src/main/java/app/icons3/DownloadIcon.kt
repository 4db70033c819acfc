/*
 * Builds a 24 by 24 download glyph as a Compose ImageVector and exposes it as an extension
 * property on SizesStability. On first read the getter assembles one black path of two closed
 * subpaths, a tray and a downward arrow. It stores the built vector in a file-private cache, so
 * later reads return that same instance.
 */
@file:JvmName("DownloadIcon")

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
 * Null until the first read of download; private to this file, so each icon file keeps its own
 * cache.
 */
private var cachedIcon: ImageVector? = null

public val SizesStability.download: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
                name = "Download",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .apply {
                // Stroke is null, so no outline is drawn and the stroke width, cap, join and miter
                // values leave the result unchanged; only the fill shows.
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
                    // Tray: a U shape 2 units thick spanning x 2 to 22 and y 17 to 22, with its
                    // two bottom corners rounded by the curves.
                    moveTo(4.0f, 17.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(20.0f)
                    curveTo(22.0f, 21.0544f, 21.1841f, 21.9182f, 20.1493f, 21.9945f)
                    lineTo(20.0f, 22.0f)
                    horizontalLineTo(4.0f)
                    curveTo(2.9456f, 22.0f, 2.0818f, 21.1841f, 2.0055f, 20.1493f)
                    lineTo(2.0f, 20.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(4.0f)
                    close()
                    moveTo(13.0f, 3.0f)
                    verticalLineTo(13.17f)
                    // Arrowhead arms run at 45 degrees: the step from 15.5355,10.636 to
                    // 16.9497,12.0503 is 1.4142 on each axis, which makes the arm 2 units wide,
                    // matching the shaft from x 11 to 13.
                    lineTo(15.5355f, 10.636f)
                    lineTo(16.9497f, 12.0503f)
                    lineTo(12.0f, 17.0f)
                    lineTo(7.0503f, 12.0503f)
                    lineTo(8.4645f, 10.636f)
                    lineTo(11.0f, 13.172f)
                    verticalLineTo(3.0f)
                    horizontalLineTo(13.0f)
                    close()
                }
            }
            .build()
            .also { cachedIcon = it }
    }
