/*
 * Builds a 4 by 16 needle, a bar with a flat top and a rounded bottom, on first read and serves
 * the cached instance afterwards.
 */
@file:JvmName("NeedleIcon")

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

val ShapesStability.needle: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        // Default size and viewport are both 4 by 16, so one viewport unit maps to one dp.
        val builder = ImageVector.Builder(
            name = "Needle",
            defaultWidth = 4.dp,
            defaultHeight = 16.dp,
            viewportWidth = 4f,
            viewportHeight = 16f
        )

        builder.addPath(
            pathData = PathData {
                // The bar spans x 0.5 to 3.5, 3 units wide, which leaves 0.5 empty on each side.
                moveTo(0.5f, 0f)
                horizontalLineTo(3.5f)
                verticalLineTo(14.5f)
                // These two curves form a half circle of radius 1.5 around (2, 14.5). 15.3284 is
                // 14.5 plus 1.5 times 0.5523, the usual cubic control distance for a quarter
                // circle, and the lowest point is y 16.
                curveTo(3.5f, 15.3284f, 2.8284f, 16f, 2f, 16f)
                curveTo(1.1716f, 16f, 0.5f, 15.3284f, 0.5f, 14.5f)
                verticalLineTo(0f)
                close()
            },
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            pathFillType = PathFillType.NonZero,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        )
        cachedIcon = builder.build()
        return cachedIcon!!
    }
