/*
 * Lazily builds and caches a 24 by 24 dp black EvenOdd vector: a disc with a hand shape cut out of
 * it. Only the first access runs the builder.
 */
@file:JvmName("Time2Icon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.Time2: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "Time2Fill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // A disc of radius 10 centred at (12, 12), drawn in four quarter arcs that
                    // start at the 45 degree point, since 12 + 10 × 0.7071 = 19.0711.
                    moveTo(19.0711f, 4.9289f)
                    curveTo(15.1658f, 1.0237f, 8.8342f, 1.0237f, 4.9289f, 4.9289f)
                    curveTo(1.0237f, 8.8342f, 1.0237f, 15.1658f, 4.9289f, 19.0711f)
                    curveTo(8.8342f, 22.9763f, 15.1658f, 22.9763f, 19.0711f, 19.0711f)
                    curveTo(22.9763f, 15.1658f, 22.9763f, 8.8342f, 19.0711f, 4.9289f)
                    close()
                    // This second subpath lies wholly inside the disc, so EvenOdd leaves it
                    // unfilled: a bar at x 11 to 13 from y 7 down to about 12.5, then a slanted
                    // arm out to (15.28, 15.39).
                    moveTo(13.0f, 11.4648f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(12.5352f)
                    lineTo(15.2774f, 15.3868f)
                    lineTo(16.3868f, 13.7227f)
                    lineTo(13.0f, 11.4648f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()

        return cachedIcon!!
    }
