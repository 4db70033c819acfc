/*
 * Lazily builds an upward-pointing triangle with rounded corners on a 24 by 24 viewport and caches
 * it in cachedIcon, so later reads of ShapesStability.ArrowUp skip the builder and return that
 * instance.
 */
@file:JvmName("ArrowUpIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.ArrowUp: ImageVector
    get() {
        cachedIcon?.let { return it }

        cachedIcon = ImageVector.Builder(
            name = "ArrowUpFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The base runs along y 14 from x 8.07 to 15.93, and the apex near (12, 8.22)
                    // sits above it, so the shape points up.
                    moveTo(8.0675f, 14.0f)
                    lineTo(15.9325f, 14.0f)
                    // Each curveTo rounds one corner instead of meeting at a sharp point.
                    curveTo(16.3564f, 14.0f, 16.588f, 13.5056f, 16.3166f, 13.1799f)
                    lineTo(12.3841f, 8.4609f)
                    curveTo(12.1842f, 8.2211f, 11.8158f, 8.2211f, 11.6159f, 8.4609f)
                    lineTo(7.6834f, 13.1799f)
                    curveTo(7.412f, 13.5056f, 7.6436f, 14.0f, 8.0675f, 14.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()

        return cachedIcon!!
    }
