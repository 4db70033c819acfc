/*
 * Builds a 24 by 24 vector icon holding one filled horizontal bar, exposed through an extension
 * property on ShapesStability. The property builds the icon once, caches it in this file's private
 * variable and returns that instance on every later read.
 */
@file:JvmName("MinusIcons")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedVector: ImageVector? = null
val ShapesStability.Minus: ImageVector
    get() = cachedVector ?: ImageVector.Builder(
        name = "Minus24px",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The bar spans x 5 to 19 and y 11 to 13, which makes it 14 by 2 units, centred on
            // (12, 12).
            moveTo(5f, 11f)
            horizontalLineTo(19f)
            verticalLineTo(13f)
            horizontalLineTo(5f)
            verticalLineTo(11f)
            close()
        }
    }.build().also { cachedVector = it }
