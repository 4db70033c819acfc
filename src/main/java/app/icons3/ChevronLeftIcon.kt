/*
 * Builds and caches a 24 by 24 filled chevron whose tip points left at (7.5502, 12), drawn as one
 * closed polygon. It is built on first access and then returned from the file-private cache.
 */
@file:JvmName("ChevronLeftIcon")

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

private var cachedVector: ImageVector? = null

val SizesStability.ChevronLeft: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!

        // autoMirror = true lets Compose flip the chevron horizontally in right-to-left layouts,
        // so there it points the other way.
        cachedVector = ImageVector.Builder(
            name = "Arrow-left",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner notch at (10.3794, 11.9993) sits 2.83 units right of the tip. Dividing
                // by the square root of 2 gives arms about 2 units thick, measured across each
                // diagonal arm.
                moveTo(13.9142f, 8.4644f)
                lineTo(10.3794f, 11.9993f)
                lineTo(13.9142f, 15.5355f)
                lineTo(12.5f, 16.9497f)
                lineTo(7.5502f, 12.0f)
                lineTo(12.5f, 7.0502f)
                lineTo(13.9142f, 8.4644f)
                close()
            }
        }.build()

        return cachedVector!!
    }
