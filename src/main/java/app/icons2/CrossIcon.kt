/*
 * Builds a 24 by 24 dp X glyph the first time AppIcons.Cross is read and stores it in a
 * file-private field, so later reads return that stored ImageVector. The glyph is one closed black
 * polygon.
 */
@file:JvmName("CrossIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.AppIcons

private var _Cross: ImageVector? = null
val AppIcons.Cross: ImageVector
    get() {
        // A null field means the vector has not been built yet, and nothing here resets it.
        if (_Cross != null) return _Cross!!
        
        _Cross = ImageVector.Builder(
            name = "CrossFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline visits 12 corners around (12, 12). Each arm is 3 units wide, because
                // its tip corners (15.1819, 17.3033) and (17.3033, 15.1819) differ by 2.1213 on
                // each axis, and 2.1213 × √2 ≈ 3.
                moveTo(12f, 14.1213f)
                lineTo(15.1819f, 17.3033f)
                lineTo(17.3033f, 15.1819f)
                lineTo(14.1213f, 12f)
                lineTo(17.3033f, 8.818f)
                lineTo(15.1819f, 6.6967f)
                lineTo(12f, 9.8786f)
                lineTo(8.818f, 6.6967f)
                lineTo(6.6967f, 8.818f)
                lineTo(9.8786f, 12f)
                lineTo(6.6967f, 15.1819f)
                lineTo(8.818f, 17.3033f)
                lineTo(12f, 14.1213f)
                close()
            }
        }.build()
        
        return _Cross!!
    }
