/*
 * Builds the Map vector icon on first read, stores it in this file's private cachedIcon and
 * returns that instance on later reads. The path uses non-zero filling, so its holes come from
 * subpaths that turn the opposite way round to the outer outline, not from counting overlaps.
 */
@file:JvmName("MapIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var cachedIcon: ImageVector? = null

public val SizesStability.Map: ImageVector
    get() {
        var cached = cachedIcon

        if (cached == null) {
            cached = ImageVector.Builder(
                name = "Map",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                group {
                    // Under non-zero filling, a point stays empty when the windings of the
                    // subpaths around it cancel to zero. The outer outline and the three inner
                    // shapes turn in opposite senses, so each inner area sums to zero.
                    path(
                        fill = SolidColor(Color.Black),
                        pathFillType = PathFillType.NonZero,
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineWidth = 0f,
                    ) {
                        // Outer outline spanning x 3 to 21 and y 3 to 21, with rounded corners. It
                        // runs leftward along the top, down the left side, rightward along the
                        // bottom and up the right side.
                        moveTo(20.5f, 3f)
                        lineTo(20.34f, 3.03f)
                        lineTo(15f, 5.1f)
                        lineTo(9f, 3f)
                        lineTo(3.36f, 4.9f)
                        curveTo(3.15f, 4.97f, 3f, 5.15f, 3f, 5.38f)
                        verticalLineTo(20.5f)
                        curveTo(3f, 20.78f, 3.22f, 21f, 3.5f, 21f)
                        lineTo(3.66f, 20.97f)
                        lineTo(9f, 18.9f)
                        lineTo(15f, 21f)
                        lineTo(20.64f, 19.1f)
                        curveTo(20.85f, 19.03f, 21f, 18.85f, 21f, 18.62f)
                        verticalLineTo(3.5f)
                        curveTo(21f, 3.22f, 20.78f, 3f, 20.5f, 3f)
                        close()
                        // This shape and the next one run rightward along the top, then down,
                        // which is the opposite sense to the outline. Together with the last
                        // shape, they cut holes at x 5–8, 10–14 and 16–19, leaving filled bands 2
                        // units wide at x 3–5, 8–10, 14–16 and 19–21.
                        moveTo(10f, 5.47f)
                        lineTo(14f, 6.87f)
                        verticalLineTo(18.53f)
                        lineTo(10f, 17.13f)
                        verticalLineTo(5.47f)
                        close()
                        moveTo(5f, 6.46f)
                        lineTo(8f, 5.45f)
                        verticalLineTo(17.15f)
                        lineTo(5f, 18.31f)
                        verticalLineTo(6.46f)
                        close()
                        // Traced from its bottom-right corner leftward, then up, then right, then
                        // down. That is the same turning sense as the other two inner shapes, so
                        // it is a hole as well.
                        moveTo(19f, 17.54f)
                        lineTo(16f, 18.55f)
                        verticalLineTo(6.86f)
                        lineTo(19f, 5.7f)
                        verticalLineTo(17.54f)
                        close()
                    }
                }
            }
                .build()

            cachedIcon = cached
        }

        return cached
    }
