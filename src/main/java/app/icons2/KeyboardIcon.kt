/*
 * Builds a 24 by 24 keyboard icon as a Compose ImageVector, exposed through an extension property
 * on Shapes. It is cached in a private field after the first read. One path holds a rounded frame,
 * an inner cut-out and nine solid rectangles for the keys, all filled black. The cut-out and the
 * keys rely on opposite drawing directions under the default non-zero fill rule, so reversing any
 * subpath would change which areas are filled.
 */
@file:JvmName("KeyboardIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability as Shapes

private var keyboardIcon: ImageVector? = null

val Shapes.keyboard: ImageVector get() {
    // If an earlier read already built the vector, return the cached one.
    if (keyboardIcon != null) return keyboardIcon!!

    keyboardIcon = ImageVector.Builder(
        name = "Keyboard",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        group {
            addPath(
                pathData = PathData {
                    // Keyboard outline
                    moveTo(22f, 3f)
                    // The frame is drawn counter-clockwise on screen: the top edge leftward, the
                    // left side down, the bottom rightward and the right side up. It spans x 0 to
                    // 24 and y 3 to 21, and each corner is rounded over two units.
                    horizontalLineTo(2f)
                    curveTo(0.9f, 3f, 0f, 3.9f, 0f, 5f)
                    verticalLineTo(19f)
                    curveTo(0f, 20.1f, 0.9f, 21f, 2f, 21f)
                    horizontalLineTo(22f)
                    curveTo(23.1f, 21f, 24f, 20.1f, 24f, 19f)
                    verticalLineTo(5f)
                    curveTo(24f, 3.9f, 23.1f, 3f, 22f, 3f)
                    close()
                    // Key area
                    moveTo(22f, 19f)
                    // This clockwise rectangle runs from (2, 5) to (22, 19), opposite in direction
                    // to the frame. It therefore leaves a hole, and the frame shows as a band two
                    // units wide.
                    horizontalLineTo(2f)
                    verticalLineTo(5f)
                    horizontalLineTo(22f)
                    verticalLineTo(19f)
                    close()
                    // Each key is a clockwise 2 by 2 square, so inside the hole the windings no
                    // longer cancel and the key is filled. The keys sit in columns starting at x
                    // 5, 9, 13 and 17 and rows starting at y 7 and 11, eight in all. They are
                    // listed out of row order, which does not change the fill.
                    moveTo(9f, 7f)
                    horizontalLineTo(11f)
                    verticalLineTo(9f)
                    horizontalLineTo(9f)
                    verticalLineTo(7f)
                    close()
                    moveTo(5f, 7f)
                    horizontalLineTo(7f)
                    verticalLineTo(9f)
                    horizontalLineTo(5f)
                    verticalLineTo(7f)
                    close()
                    // Space bar
                    moveTo(8f, 15f)
                    // The space bar spans x 8 to 16 and y 15 to 17, and it is drawn clockwise like
                    // the keys so that it is filled too.
                    horizontalLineTo(16f)
                    verticalLineTo(17f)
                    horizontalLineTo(8f)
                    verticalLineTo(15f)
                    close()
                    moveTo(13f, 7f)
                    horizontalLineTo(15f)
                    verticalLineTo(9f)
                    horizontalLineTo(13f)
                    verticalLineTo(7f)
                    close()
                    moveTo(9f, 11f)
                    horizontalLineTo(11f)
                    verticalLineTo(13f)
                    horizontalLineTo(9f)
                    verticalLineTo(11f)
                    close()
                    moveTo(5f, 11f)
                    horizontalLineTo(7f)
                    verticalLineTo(13f)
                    horizontalLineTo(5f)
                    verticalLineTo(11f)
                    close()
                    moveTo(13f, 11f)
                    horizontalLineTo(15f)
                    verticalLineTo(13f)
                    horizontalLineTo(13f)
                    verticalLineTo(11f)
                    close()
                    moveTo(17f, 7f)
                    horizontalLineTo(19f)
                    verticalLineTo(9f)
                    horizontalLineTo(17f)
                    verticalLineTo(7f)
                    close()
                    moveTo(17f, 11f)
                    horizontalLineTo(19f)
                    verticalLineTo(13f)
                    horizontalLineTo(17f)
                    verticalLineTo(11f)
                    close()
                },
                fill = SolidColor(Color.Black)
            )
        }
    }.build()

    // This is non-null because the assignment above has just run.
    return keyboardIcon!!
}
