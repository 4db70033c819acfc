/*
 * Builds a 24 by 24 vector image on the first read of minusCircle, caches it in a private
 * file-level variable and returns that same object on later reads. The image is a black disc with
 * a horizontal bar cut out of it.
 */
@file:JvmName("MinusCircleIcons")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var _minusCircle: ImageVector? = null

val ShapesStability.minusCircle: ImageVector
    get() {
        _minusCircle?.let { return it }
        _minusCircle = ImageVector.Builder(name = "MinusCircleFill", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Four curves through (4.93,4.93) and the other three corners form a circle of
                // radius 10 around (12,12). An offset of 7.07 in each direction gives 10 along the
                // diagonal.
                moveTo(4.9289f, 4.9289f)
                curveTo(8.8342f, 1.0237f, 15.1658f, 1.0237f, 19.0711f, 4.9289f)
                curveTo(22.9763f, 8.8342f, 22.9763f, 15.1658f, 19.0711f, 19.0711f)
                curveTo(15.1658f, 22.9763f, 8.8342f, 22.9763f, 4.9289f, 19.0711f)
                curveTo(1.0237f, 15.1658f, 1.0237f, 8.8342f, 4.9289f, 4.9289f)
                close()
                // The bar spans 8 to 16 across and 11 to 13 down, inside the circle. EvenOdd
                // counts it as covered twice, so it is left empty.
                moveTo(16.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(16.0f)
                close()
            }
        }.build()

        return _minusCircle!!
    }
