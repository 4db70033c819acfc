/*
 * Lazily builds a 64 by 64 cloud with a downward arrow cut out of it and caches it in the
 * file-private cachedIcon for every later read of ShapesStability.CloudDownload. It is filled with
 * one fixed opaque color rather than black.
 */
@file:JvmName("CloudDownloadIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.CloudDownload: ImageVector
    get() {
        cachedIcon?.let { return it }

        cachedIcon = ImageVector.Builder(
            name = "CloudDownload",
            defaultWidth = 64.dp,
            defaultHeight = 64.dp,
            viewportWidth = 64f,
            viewportHeight = 64f,
        ).apply {
            // The arguments are name, rotation, pivot x and y, scale x and y, and translation x
            // and y. With no rotation, unit scale and zero offset, the path is drawn in viewport
            // coordinates unchanged.
            group("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f) {
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(51.6f, 26.7732f)
                        curveTo(49.7867f, 17.5732f, 41.7067f, 10.6665f, 32.0f, 10.6665f)
                        curveTo(24.2933f, 10.6665f, 17.6f, 15.0398f, 14.2667f, 21.4398f)
                        curveTo(6.24f, 22.2932f, 0.0f, 29.0932f, 0.0f, 37.3332f)
                        curveTo(0.0f, 46.1598f, 7.1733f, 53.3332f, 16.0f, 53.3332f)
                        horizontalLineTo(50.6667f)
                        curveTo(58.0267f, 53.3332f, 64.0f, 47.3598f, 64.0f, 39.9998f)
                        curveTo(64.0f, 32.9598f, 58.5333f, 27.2532f, 51.6f, 26.7732f)
                        close()
                        // The arrow runs from the right, down to its tip at (32, 48), then left.
                        // That is the opposite way round to the cloud outline, so under the
                        // default non-zero fill the arrow is left empty as a hole.
                        moveTo(45.3333f, 34.6665f)
                        lineTo(32.0f, 47.9998f)
                        lineTo(18.6667f, 34.6665f)
                        horizontalLineTo(26.6667f)
                        verticalLineTo(23.9998f)
                        horizontalLineTo(37.3333f)
                        verticalLineTo(34.6665f)
                        horizontalLineTo(45.3333f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFFE49E15))
                )
            }
        }.build()
        return cachedIcon!!
    }
