/*
 * Lazily builds and caches a 24 by 24 dp black EvenOdd vector from one path with four subpaths;
 * the getter runs the builder only while the file-private cache is null.
 */
@file:JvmName("MessageInfrontIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.MessageInfront: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "MessageInfrontFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outer shape is a rectangle from x 3 to 21 and y 3 to 18, with three
                    // corners rounded at radius 2 and a tail that runs down to (3, 22) and back to
                    // (7, 18).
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
                    // The three 2 by 2 squares at x 7 to 9, 11 to 13 and 15 to 17, all at y 9 to
                    // 11, lie inside the outer shape, so EvenOdd counts two crossings for them and
                    // leaves them unfilled.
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
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()

        return cachedIcon!!
    }
