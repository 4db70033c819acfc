/*
 * Builds a 24 by 24 filled, downward-pointing rounded triangle as a Compose ImageVector and
 * exposes it as an extension property on Shapes. The first read builds the vector and stores it in
 * the private field, and every later read returns that stored instance.
 */
@file:JvmName("ArrowDownIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability as Shapes

private var arrowDownIcon: ImageVector? = null

val Shapes.arrowDown: ImageVector get() {
    // The elvis returns the cached vector when there is one. Otherwise the builder runs, and
    // also() stores the result before it is returned.
    return arrowDownIcon ?: ImageVector.Builder(
        name              = "ArrowDownFill",
        defaultWidth      = 24.dp,
        defaultHeight     = 24.dp,
        viewportWidth     = 24f,
        viewportHeight    = 24f,
    ).apply {
        addPath(
            pathData  = PathData {
                moveTo(15.9325f, 10f)
                horizontalLineTo(8.0675f)
                // The top edge runs from x 8.0675 to 15.9325 at y 10. The three curves round the
                // corners, and the lower tip meets near (12, 15.78).
                curveTo(7.6436f, 10f, 7.412f, 10.4944f, 7.6834f, 10.8201f)
                lineTo(11.6159f, 15.5391f)
                curveTo(11.8158f, 15.7789f, 12.1842f, 15.7789f, 12.3841f, 15.5391f)
                lineTo(16.3166f, 10.8201f)
                curveTo(16.588f, 10.4944f, 16.3564f, 10f, 15.9325f, 10f)
                close()
            },
            fill      = SolidColor(Color(0xff000000)),
        )
    }.build()
        .also { arrowDownIcon = it }
}
