/*
 * Builds a 24×24 filled arrow pointing left as a Compose ImageVector the first time arrowBack is
 * read. It stores the result in a file-private variable, so reads after that return the same
 * instance instead of rebuilding the path.
 */
@file:JvmName("ArrowBackIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Null until the getter's first build. After that it holds the vector that the elvis branch
 * returns directly.
 */
@Suppress("ObjectPropertyName")
private var arrowBackIcon: ImageVector? = null

/**
 * autoMirror = true lets Compose flip the drawing horizontally in right-to-left layouts, so the
 * tip points toward the start edge.
 */
val SizesStability.arrowBack: ImageVector
    get() = arrowBackIcon ?: ImageVector
        .Builder(
            name = "Arrow-forward",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        )
        .run {
            addPath(
                pathData = PathBuilder()
                    .run {
                        // This is one closed outline. The tip is at (4,12). Each arm is 2 units
                        // thick; for example, (11.07,19.07) to (12.49,17.66) is about 2. The shaft
                        // runs from x 7.83 to 21 between y 11 and 13. Because the contour never
                        // crosses itself, EvenOdd fills the same area that NonZero would.
                        moveTo(11.0711f, 4.929f)
                        lineTo(4.0f, 12.0f)
                        lineTo(11.0711f, 19.0711f)
                        lineTo(12.4853f, 17.6569f)
                        lineTo(7.83f, 13.0f)
                        lineTo(21.0f, 13.0f)
                        verticalLineTo(11.0f)
                        lineTo(7.83f, 11.0f)
                        lineTo(12.4853f, 6.3432f)
                        lineTo(11.0711f, 4.929f)
                        close()
                    }
                    .nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color.Black)
            )
            build()
        }
        .also {
            arrowBackIcon = it
        }
