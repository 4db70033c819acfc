/*
 * Lazily builds a 24 by 24 left-pointing arrow and caches it in the file-private cachedIcon, so
 * every later read of ShapesStability.ArrowBack returns the same ImageVector.
 */
@file:JvmName("ArrowBackIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.ArrowBack: ImageVector
    get() {
        cachedIcon?.let { return it }

        // autoMirror lets Compose flip the arrow horizontally in right-to-left layouts.
        cachedIcon = ImageVector.Builder(
            name = "Arrow-left",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // One closed outline: the head's tip sits at (4, 12), and a shaft 2 units
                    // thick (y 11 to 13) runs right to x 21.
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
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()

        // A mutable top-level var cannot be smart-cast, so the value assigned just above needs the
        // assertion.
        return cachedIcon!!
    }
