/*
 * Builds a 24 by 24 right-pointing arrow once and returns the cached instance on every later read
 * of forward. A single closed contour traces the head, with its tip at (20, 12), and a shaft from
 * x 3 to 16.17 between y 11 and 13.
 */
@file:JvmName("ForwardIcon")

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

val ShapesStability.forward: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        // autoMirror = true lets Compose flip the arrow horizontally in right-to-left layouts, so
        // there it points left.
        val builder = ImageVector.Builder(
            name = "forward",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        )

        builder.addPath(
            pathData = PathData {
                // Each arm of the head is 2 units thick: (12.9289, 4.929) to (11.5147, 6.3432)
                // steps 1.4142 in both x and y, a length of 2, matching the shaft height from y 11
                // to 13.
                moveTo(12.9289f, 4.929f)
                lineTo(20f, 12f)
                lineTo(12.9289f, 19.0711f)
                lineTo(11.5147f, 17.6569f)
                lineTo(16.17f, 13f)
                lineTo(3f, 13f)
                verticalLineTo(11f)
                lineTo(16.17f, 11f)
                lineTo(11.5147f, 6.3432f)
                lineTo(12.9289f, 4.929f)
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
        cachedIcon = builder.build()
        return cachedIcon!!
    }
