/*
 * Builds the 24 by 24 dp message icon on the first read of the message property and returns the
 * cached instance after that. One black even-odd path draws a rounded speech bubble and three
 * small squares inside it, and even-odd filling turns the squares into holes. autoMirror flips the
 * whole drawing horizontally in right-to-left layouts.
 */
@file:JvmName("MessageBackwardIcon")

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

/**
 * This cache is separate from the ones in the other icon files. The receiver plays no part in it.
 */
private var cachedVector: ImageVector? = null

public val ShapesStability.message: ImageVector
    get() {
        val current = cachedVector
        if (current != null) return current
        cachedVector = ImageVector.Builder(
            name = "MessageBackwardFill24px",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The bubble body spans x 3 to 21 and y 3 to 18. Its left edge runs down to a tail
                // point at (3,22), and a diagonal goes back up to (7,18).
                moveTo(19.0f, 3.0f)
                horizontalLineTo(5.0f)
                curveTo(3.9f, 3.0f, 3.01f, 3.9f, 3.01f, 5.0f)
                lineTo(3.0f, 22.0f)
                lineTo(7.0f, 18.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1f, 18.0f, 21.0f, 17.1f, 21.0f, 16.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
                close()

                // Each square is 2 by 2 units on y 9 to 11. The three squares start at x 7, 11 and
                // 15, so they are 4 units apart.
                moveTo(9.0f, 11.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                close()

                moveTo(13.0f, 11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                close()

                moveTo(17.0f, 11.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build()

        return requireNotNull(cachedVector)
    }
