/*
 * Builds and caches a 24-unit icon made of three closed eight-point outlines. Each outline
 * alternates outer tips with inner corners to form a four-pointed star. None of the three outlines
 * overlaps another, so the non-zero fill rule paints each one fully whatever its winding
 * direction. The first read of the property builds the vector and stores it, and later reads
 * return that instance.
 */
@file:JvmName("MagicIcon")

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

/**
 * File-private cache, where null means the vector is not built yet.
 */
private var icon: ImageVector? = null

val ShapesStability.Magic: ImageVector
    get() {
        icon?.let { return it }

        return ImageVector.Builder(
            name = "Magic",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // path 1
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This small star has tips at y 0.975 and 8.125 and at x 1.0001 and 8.3501,
                    // centred near (4.675, 4.475). The last lineTo returns to the start, so
                    // close() adds no visible edge.
                    moveTo(x = 4.6751f, y = 8.125f)
                    lineTo(x = 5.7501f, y = 5.625f)
                    lineTo(x = 8.3501f, y = 4.475f)
                    lineTo(x = 5.7501f, y = 3.35f)
                    lineTo(x = 4.6751f, y = 0.975f)
                    lineTo(x = 3.6001f, y = 3.35f)
                    lineTo(x = 1.0001f, y = 4.475f)
                    lineTo(x = 3.6001f, y = 5.625f)
                    lineTo(x = 4.6751f, y = 8.125f)
                    close()
                    // This is the same small star placed lower down: its tips span y 15.825 to 23,
                    // with the same x positions as the first star.
                    moveTo(x = 4.6751f, y = 23f)
                    lineTo(x = 5.7501f, y = 20.6f)
                    lineTo(x = 8.3501f, y = 19.475f)
                    lineTo(x = 5.7501f, y = 18.35f)
                    lineTo(x = 4.6751f, y = 15.825f)
                    lineTo(x = 3.6001f, y = 18.35f)
                    lineTo(x = 1.0001f, y = 19.475f)
                    lineTo(x = 3.6001f, y = 20.6f)
                    lineTo(x = 4.6751f, y = 23f)
                    close()
                    // This larger star spans x 8.3251 to 22.9751 and y 4.825 to 19.15. Its left
                    // tip reaches just past the small stars' right tips at x 8.3501, but at y
                    // 11.975 rather than their heights, so the shapes stay apart.
                    moveTo(x = 15.6501f, y = 19.15f)
                    lineTo(x = 17.9501f, y = 14.225f)
                    lineTo(x = 22.9751f, y = 11.975f)
                    lineTo(x = 17.9501f, y = 9.725f)
                    lineTo(x = 15.6501f, y = 4.825f)
                    lineTo(x = 13.3251f, y = 9.725f)
                    lineTo(x = 8.3251f, y = 11.975f)
                    lineTo(x = 13.3251f, y = 14.225f)
                    lineTo(x = 15.6501f, y = 19.15f)
                    close()
                }
            }
        }.build().also { icon = it }
    }
