/*
 * Builds the AppIcons.Profile vector on its first read and caches it in a file-private field. Its
 * single black path holds a circle above a rounded block, two closed subpaths that do not overlap,
 * so both are filled.
 */
@file:JvmName("ProfileIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.AppIcons

private var _Profile: ImageVector? = null
val AppIcons.Profile: ImageVector
    get() {
        if (_Profile != null) return _Profile!!
        
        _Profile = ImageVector.Builder(
            name = "ProfileFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group sets no transform or clip, so it only wraps the path and does not move it.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeAlpha = 1f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // This is a circle of radius 4 centred at (12, 8), built from four cubic arcs.
                    // Control points sit 2.21 from each end, for example 12 + 2.21 = 14.21.
                    moveTo(12f, 12f)
                    curveTo(14.21f, 12f, 16f, 10.21f, 16f, 8f)
                    curveTo(16f, 5.79f, 14.21f, 4f, 12f, 4f)
                    curveTo(9.79f, 4f, 8f, 5.79f, 8f, 8f)
                    curveTo(8f, 10.21f, 9.79f, 12f, 12f, 12f)
                    close()
                    // The shoulders start at y 14 and widen to x 4 to 20 by y 18, then a straight
                    // band runs down to y 20.
                    moveTo(12f, 14f)
                    curveTo(9.33f, 14f, 4f, 15.34f, 4f, 18f)
                    verticalLineTo(20f)
                    horizontalLineTo(20f)
                    verticalLineTo(18f)
                    curveTo(20f, 15.34f, 14.67f, 14f, 12f, 14f)
                    close()
                }
            }
        }.build()
        
        return _Profile!!
    }
