/*
 * Lazily builds and caches a 24 by 24 dp black vector drawn as one EvenOdd outline; the first
 * access builds it, and later accesses return the stored instance.
 */
@file:JvmName("DeleteIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.Delete: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "DeleteFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // One subpath traces the handle on top (x 8 to 16, y 3 to 7), the crossbar from x 3 to
            // 21 between y 7 and 9, and the body from x 5 to 19 down to y 21.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(14.0f, 5.0f)
                    horizontalLineTo(10.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(8.0f)
                    verticalLineTo(5.0f)
                    // Each rounded corner is a cubic that ends just short of the corner, here at
                    // (9.8507, 3.0055), followed by a short line to the exact point (10, 3).
                    curveTo(8.0f, 3.9456f, 8.8159f, 3.0818f, 9.8507f, 3.0055f)
                    lineTo(10.0f, 3.0f)
                    horizontalLineTo(14.0f)
                    curveTo(15.0544f, 3.0f, 15.9182f, 3.8159f, 15.9945f, 4.8507f)
                    lineTo(16.0f, 5.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(19.0f)
                    curveTo(19.0f, 20.0544f, 18.1841f, 20.9182f, 17.1493f, 20.9945f)
                    lineTo(17.0f, 21.0f)
                    horizontalLineTo(7.0f)
                    curveTo(5.9456f, 21.0f, 5.0818f, 20.1841f, 5.0055f, 19.1493f)
                    lineTo(5.0f, 19.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(7.0f)
                    // Running back along y 7 to (14, 7) and then up to (14, 5) boxes in the square
                    // x 10 to 14, y 5 to 7, which EvenOdd leaves unfilled under the handle.
                    horizontalLineTo(14.0f)
                    verticalLineTo(5.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()

        return cachedIcon!!
    }
