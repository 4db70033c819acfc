/*
 * Builds a 24 by 24 dp filled downward arrow as an ImageVector and exposes it as an extension
 * property on SizesStability. The first read builds the vector and stores it in the file-level
 * variable, and every later read returns that same instance.
 */
@file:JvmName("ArrowDownIcon")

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

// Built once on first access, then reused.
private var _arrowDown: ImageVector? = null

val SizesStability.ArrowDown: ImageVector
    get() {
        // Once the variable is set, the builder and path below are skipped entirely.
        if (_arrowDown != null) {
            return _arrowDown!!
        }
        _arrowDown = ImageVector.Builder(
            name = "Arrow-forward-2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // A single even-odd contour. The shaft runs from y 4 down to 17.17 between x 11
                // and 13, so it is 2 units wide, and the tip sits at (12, 21). Each outer diagonal
                // edge is offset (1.4142, 1.4142) from its inner edge, for example from (19.0699,
                // 13.9289) to (17.6557, 12.5147), which is 2 units, so the head's slanted sides
                // match the shaft's thickness.
                moveTo(4.9277f, 13.9289f)
                lineTo(11.9988f, 21.0f)
                lineTo(19.0699f, 13.9289f)
                lineTo(17.6557f, 12.5147f)
                lineTo(12.9987f, 17.17f)
                lineTo(12.9988f, 4.0f)
                horizontalLineTo(10.9988f)
                lineTo(10.9987f, 17.17f)
                lineTo(6.3419f, 12.5147f)
                lineTo(4.9277f, 13.9289f)
                close()
            }
        }.build()

        return _arrowDown!!
    }
