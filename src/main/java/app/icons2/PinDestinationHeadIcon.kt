/*
 * Builds a 36 by 36 icon: a solid disc in the opaque ARGB colour 0xFFFF7140 with a white rounded
 * square on top. It is a Compose ImageVector reached through an extension property on Shapes. The
 * vector is cached in a private field after the first read. The two paths are added in order, so
 * the square paints over the disc.
 */
@file:JvmName("PinDestinationHeadIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability as Shapes

private var pinDestinationHeadIcon: ImageVector? = null

val Shapes.pinDestinationHead: ImageVector get() {
    // The elvis returns the cached vector. On a miss, also() stores the newly built vector and it
    // is returned.
    return pinDestinationHeadIcon ?: ImageVector.Builder(
        name              = "Dest",
        defaultWidth      = 36.dp,
        defaultHeight     = 36.dp,
        viewportWidth     = 36f,
        viewportHeight    = 36f,
    ).apply {
        addPath(
            pathData  = PathData {
                // Four quarter arcs of radius 18 trace the full disc clockwise from (18, 0)
                // through (36, 18), (18, 36) and (0, 18). Each lineTo targets the point where the
                // previous command ended, so it adds no length.
                moveTo(18f, 0f)
                lineTo(18f, 0f)
                arcTo(18f, 18f, 0f, false, true, 36f, 18f)
                lineTo(36f, 18f)
                arcTo(18f, 18f, 0f, false, true, 18f, 36f)
                lineTo(18f, 36f)
                arcTo(18f, 18f, 0f, false, true, 0f, 18f)
                lineTo(0f, 18f)
                arcTo(18f, 18f, 0f, false, true, 18f, 0f)
                close()
            },
            fill      = SolidColor(Color(0xFFFF7140)),
        )
        group {
            addPath(
                pathData  = PathData {
                    // The square spans 14 to 22 on both axes, centred on the disc's centre at (18,
                    // 18), with corners rounded over 2.5 units.
                    moveTo(14f, 16.5f)
                    curveTo(14f, 15.1193f, 15.1193f, 14f, 16.5f, 14f)
                    horizontalLineTo(19.5f)
                    curveTo(20.8807f, 14f, 22f, 15.1193f, 22f, 16.5f)
                    verticalLineTo(19.5f)
                    curveTo(22f, 20.8807f, 20.8807f, 22f, 19.5f, 22f)
                    horizontalLineTo(16.5f)
                    curveTo(15.1193f, 22f, 14f, 20.8807f, 14f, 19.5f)
                    verticalLineTo(16.5f)
                    close()
                },
                fill      = SolidColor(Color(0xffffffff)),
            )
        }
    }.build()
        .also { pinDestinationHeadIcon = it }
}
