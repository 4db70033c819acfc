/*
 * Builds the AppIcons.Luggage vector on its first read and keeps it in a file-private field for
 * later reads. One NonZero path holds an outer outline with a handle and two round feet, then
 * three rectangles traced the opposite way, which become holes.
 */
@file:JvmName("LuggageIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.AppIcons

private var _Luggage: ImageVector? = null
val AppIcons.Luggage: ImageVector
    get() {
        if (_Luggage != null) return _Luggage!!
        
        _Luggage = ImageVector.Builder(
            name = "Luggage24dp5f6368Fill1Wght400Grad0Opsz24 1 (1)",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under NonZero, a region stays empty only where the windings of overlapping subpaths
            // cancel out. The direction each subpath is traced therefore decides what gets filled.
            path(
                fill = SolidColor(Color(0xFF5F6368)),
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // In the outer outline, the body spans x 5 to 19 and y 6 to 21 with corners of
                // radius 2. The handle rises from y 6 to y 2 between x 9 and 15.
                moveTo(7f, 21f)
                curveTo(6.45f, 21f, 5.979f, 20.804f, 5.588f, 20.413f)
                curveTo(5.196f, 20.021f, 5f, 19.55f, 5f, 19f)
                verticalLineTo(8f)
                curveTo(5f, 7.45f, 5.196f, 6.979f, 5.588f, 6.588f)
                curveTo(5.979f, 6.196f, 6.45f, 6f, 7f, 6f)
                horizontalLineTo(9f)
                verticalLineTo(4f)
                curveTo(9f, 3.45f, 9.196f, 2.979f, 9.587f, 2.588f)
                curveTo(9.979f, 2.196f, 10.45f, 2f, 11f, 2f)
                horizontalLineTo(13f)
                curveTo(13.55f, 2f, 14.021f, 2.196f, 14.413f, 2.588f)
                curveTo(14.804f, 2.979f, 15f, 3.45f, 15f, 4f)
                verticalLineTo(6f)
                horizontalLineTo(17f)
                curveTo(17.55f, 6f, 18.021f, 6.196f, 18.413f, 6.588f)
                curveTo(18.804f, 6.979f, 19f, 7.45f, 19f, 8f)
                verticalLineTo(19f)
                curveTo(19f, 19.55f, 18.804f, 20.021f, 18.413f, 20.413f)
                curveTo(18.021f, 20.804f, 17.55f, 21f, 17f, 21f)
                // Each foot is a half circle of radius 1 below the body's bottom edge. This one is
                // centred at (16, 21) and reaches y 22, and the second, at (8, 21), follows the
                // run along y 21.
                curveTo(17f, 21.283f, 16.904f, 21.521f, 16.712f, 21.712f)
                curveTo(16.521f, 21.904f, 16.283f, 22f, 16f, 22f)
                curveTo(15.717f, 22f, 15.479f, 21.904f, 15.288f, 21.712f)
                curveTo(15.096f, 21.521f, 15f, 21.283f, 15f, 21f)
                horizontalLineTo(9f)
                curveTo(9f, 21.283f, 8.904f, 21.521f, 8.712f, 21.712f)
                curveTo(8.521f, 21.904f, 8.283f, 22f, 8f, 22f)
                curveTo(7.717f, 22f, 7.479f, 21.904f, 7.287f, 21.712f)
                curveTo(7.096f, 21.521f, 7f, 21.283f, 7f, 21f)
                close()
                // The rectangles run right, up, left and down, opposite to the outer outline, so
                // their windings cancel it. This gives two 2 by 9 slots and a 2 by 2 opening
                // inside the handle, and reversing any rectangle would fill it in.
                moveTo(9f, 18f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(18f)
                close()
                moveTo(13f, 18f)
                horizontalLineTo(15f)
                verticalLineTo(9f)
                horizontalLineTo(13f)
                verticalLineTo(18f)
                close()
                moveTo(11f, 6f)
                horizontalLineTo(13f)
                verticalLineTo(4f)
                horizontalLineTo(11f)
                verticalLineTo(6f)
                close()
            }
        }.build()
        
        return _Luggage!!
    }
