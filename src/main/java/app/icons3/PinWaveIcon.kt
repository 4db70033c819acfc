/*
 * Builds a 24 by 24 dp vector image from one path with the default nonzero fill. It is cached in
 * pinWaveCache on first read through a plain top-level getter with an explicit null check, and the
 * built image is assigned before it is returned.
 */
@file:JvmName("PinWaveIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val pinWaveOutlined: ImageVector
    get() {
        if (pinWaveCache != null) return pinWaveCache!!
        pinWaveCache = ImageVector.Builder(
            name = "pinWave",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Under nonzero winding the direction of each subpath decides the holes. The two top
            // bands are separate closed strips.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                moveTo(11.78f, 4.0f)
                curveTo(13.71f, 4.0f, 15.46f, 4.78f, 16.73f, 6.05f)
                lineTo(15.32f, 7.46f)
                curveTo(14.41f, 6.56f, 13.16f, 6.0f, 11.78f, 6.0f)
                curveTo(10.4f, 6.0f, 9.15f, 6.56f, 8.24f, 7.46f)
                lineTo(6.83f, 6.05f)
                curveTo(8.1f, 4.78f, 9.85f, 4.0f, 11.78f, 4.0f)
                close()
                moveTo(19.56f, 3.23f)
                lineTo(18.15f, 4.64f)
                curveTo(16.52f, 3.01f, 14.27f, 2.0f, 11.79f, 2.0f)
                curveTo(9.31f, 2.0f, 7.05f, 3.01f, 5.42f, 4.63f)
                lineTo(4.0f, 3.22f)
                curveTo(6.0f, 1.23f, 8.75f, 0.0f, 11.79f, 0.0f)
                curveTo(14.83f, 0.0f, 17.57f, 1.23f, 19.56f, 3.23f)
                close()
                // Traced top, right, bottom, left, which is clockwise with y pointing down. That
                // is opposite to the next subpath, so points inside both sum to zero winding and
                // show as a hole.
                moveTo(11.78f, 11.0f)
                curveTo(13.72f, 11.0f, 15.78f, 12.45f, 15.78f, 15.15f)
                curveTo(15.78f, 16.09f, 15.23f, 18.08f, 11.78f, 21.32f)
                curveTo(8.33f, 18.08f, 7.78f, 16.09f, 7.78f, 15.15f)
                curveTo(7.78f, 12.45f, 9.84f, 11.0f, 11.78f, 11.0f)
                close()
                // Traced top, left, bottom, right; this outer outline spans x 5.78..17.78 and y
                // 9..24.
                moveTo(11.78f, 9.0f)
                curveTo(8.63f, 9.0f, 5.78f, 11.41f, 5.78f, 15.15f)
                curveTo(5.78f, 17.64f, 7.78f, 20.59f, 11.78f, 24.0f)
                curveTo(15.78f, 20.59f, 17.78f, 17.64f, 17.78f, 15.15f)
                curveTo(17.78f, 11.41f, 14.93f, 9.0f, 11.78f, 9.0f)
                close()
                // A circle of radius 1.5 at (11.78, 15), traced the same way as the outer outline.
                // Inside the hole its winding is nonzero again, so it is filled.
                moveTo(13.28f, 15.0f)
                curveTo(13.28f, 14.17f, 12.61f, 13.5f, 11.78f, 13.5f)
                curveTo(10.95f, 13.5f, 10.28f, 14.17f, 10.28f, 15.0f)
                curveTo(10.28f, 15.83f, 10.95f, 16.5f, 11.78f, 16.5f)
                curveTo(12.61f, 16.5f, 13.28f, 15.83f, 13.28f, 15.0f)
                close()
            }
        }.build()

        return pinWaveCache!!
    }

private var pinWaveCache: ImageVector? = null
