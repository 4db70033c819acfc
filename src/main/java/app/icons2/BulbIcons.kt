/*
 * Builds a 24 by 24 vector image on the first read of bulb and stores it in a private file-level
 * variable, so later reads return that same object. The image is one black path with five closed
 * subpaths that do not overlap: a round-bottomed cap, a bar, a rounded body and two four-pointed
 * stars to its upper right.
 */
@file:JvmName("BulbIcons")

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
 * Null until the first read of bulb. The getter never uses its receiver, so every ShapesStability
 * value shares this one cached image.
 */
private var _bulb: ImageVector? = null

val ShapesStability.bulb: ImageVector
    get() {
        _bulb?.let { return it }
        // The viewport and the default size are both 24, so at the default size one path unit is
        // one dp.
        _bulb = ImageVector.Builder(name = "Tip-1", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero) {
                    moveTo(7.0f, 20.0f)
                    horizontalLineTo(11.0f)
                    // Bottom of the cap: two curves go from (11,20) round to (9,22) and back up to
                    // (7,20), a half circle of radius 2.
                    curveTo(11.0f, 21.1f, 10.1f, 22.0f, 9.0f, 22.0f)
                    curveTo(7.9f, 22.0f, 7.0f, 21.1f, 7.0f, 20.0f)
                    close()
                    moveTo(5.0f, 19.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    close()
                    moveTo(16.5f, 9.5f)
                    curveTo(16.5f, 13.32f, 13.84f, 15.36f, 12.73f, 16.0f)
                    horizontalLineTo(5.27f)
                    curveTo(4.16f, 15.36f, 1.5f, 13.32f, 1.5f, 9.5f)
                    curveTo(1.5f, 5.36f, 4.86f, 2.0f, 9.0f, 2.0f)
                    curveTo(13.14f, 2.0f, 16.5f, 5.36f, 16.5f, 9.5f)
                    close()
                    // The smaller star is centred on (22,8). It reaches 2 units up and down, and
                    // across to x 20 and x 24, the viewport's right edge.
                    moveTo(21.37f, 7.37f)
                    lineTo(20.0f, 8.0f)
                    lineTo(21.37f, 8.63f)
                    lineTo(22.0f, 10.0f)
                    lineTo(22.63f, 8.63f)
                    lineTo(24.0f, 8.0f)
                    lineTo(22.63f, 7.37f)
                    lineTo(22.0f, 6.0f)
                    lineTo(21.37f, 7.37f)
                    close()
                    moveTo(19.0f, 6.0f)
                    lineTo(19.94f, 3.94f)
                    lineTo(22.0f, 3.0f)
                    lineTo(19.94f, 2.06f)
                    lineTo(19.0f, 0.0f)
                    lineTo(18.06f, 2.06f)
                    lineTo(16.0f, 3.0f)
                    lineTo(18.06f, 3.94f)
                    lineTo(19.0f, 6.0f)
                    close()
                }
            }
        }.build()

        return _bulb!!
    }
