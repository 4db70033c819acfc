/*
 * Builds one black horizontal bar as a 24 by 24 dp vector image on the first read of minus, caches
 * it in the Minus field and returns it on every later read for any receiver.
 */
@file:JvmName("MinusIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var Minus: ImageVector? = null

val SizesStability.minus: ImageVector
    get() {
        if (Minus != null) {
            return Minus!!
        }
        Minus =
            ImageVector
                .Builder(
                    name = "Minus",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // The bar spans x 5 to 19 and y 11 to 13: 14 by 2 units, centred on y 12 with
                    // 5 units of margin on each side. A single simple subpath fills the same under
                    // even-odd as under non-zero.
                    path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                        moveTo(5f, 11f)
                        horizontalLineTo(19f)
                        verticalLineTo(13f)
                        horizontalLineTo(5f)
                        verticalLineTo(11f)
                        close()
                    }
                }.build()
        return Minus!!
    }
