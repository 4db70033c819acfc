/*
 * Builds a 24 by 24 icon of three solid black horizontal bars and caches it in the private
 * variable on the first read. Every later read of the getter returns that cached ImageVector
 * instead of rebuilding it.
 */
@file:JvmName("MenuIcon")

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

private var _Menu: ImageVector?=null
val SizesStability.Menu: ImageVector
    get() {
        if (_Menu!=null) {
            return _Menu!!
        }
        _Menu = ImageVector.Builder(
            name = "Menu",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill is EvenOdd, but the three rectangles never overlap, so each one is filled
            // exactly once whatever its direction.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Bars span x 4 to 20 and are 2 units tall at y 16 to 18, 11 to 13 and 6 to 8,
                // leaving 3-unit gaps between them.
                moveTo(4.0f, 18.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                close()
                moveTo(4.0f, 13.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(13.0f)
                close()
                // This bar is traced vertical side first, which does not change the filled area.
                moveTo(4.0f, 6.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build()
        return _Menu!!
    }
