/*
 * Builds a 24 by 24 dp vector shape from one closed, black-filled path and memoizes it in a
 * file-private variable. The first read of the call property assembles the path, and every later
 * read returns that same ImageVector. The receiver is never read, so every ShapesStability
 * instance shares the one cached result.
 */
@file:JvmName("CallIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Stays null until the first build finishes. Only this file can see it, and nothing here ever
 * clears it.
 */
private var cachedIcon: ImageVector? = null
@Suppress("unused")
val ShapesStability.call: ImageVector
    get() {
        cachedIcon?.let { return it }

        // The viewport matches the default size, so one path unit maps to one dp. autoMirror =
        // true makes Compose flip the shape horizontally when the layout direction is
        // right-to-left.
        return ImageVector.Builder(
            name = "Call-backwardFill24px",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20.01f, 15.38f)
                    curveTo(18.78f, 15.38f, 17.59f, 15.18f, 16.48f, 14.82f)
                    curveTo(16.13f, 14.70f, 15.74f, 14.79f, 15.47f, 15.06f)
                    lineTo(13.90f, 17.03f)
                    curveTo(11.07f, 15.68f, 8.42f, 13.13f, 7.01f, 10.20f)
                    lineTo(8.96f, 8.54f)
                    curveTo(9.23f, 8.26f, 9.31f, 7.87f, 9.20f, 7.52f)
                    curveTo(8.83f, 6.41f, 8.64f, 5.22f, 8.64f, 3.99f)
                    curveTo(8.64f, 3.45f, 8.19f, 3.00f, 7.65f, 3.00f)
                    horizontalLineTo(4.19f)
                    curveTo(3.65f, 3.00f, 3.00f, 3.24f, 3.00f, 3.99f)
                    // The long sweep from the top-left point (3, 3.99) to the bottom point (20.01,
                    // 21) forms the outer curve that bounds most of the shape.
                    curveTo(3.00f, 13.28f, 10.73f, 21.00f, 20.01f, 21.00f)
                    curveTo(20.72f, 21.00f, 21.00f, 20.37f, 21.00f, 19.82f)
                    verticalLineTo(16.37f)
                    curveTo(21.00f, 15.83f, 20.55f, 15.38f, 20.01f, 15.38f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build().also { cachedIcon = it }
    }
