/*
 * Lazily builds a filled pin shape with a round hole and two arcs above it on a 24 by 24 viewport,
 * and caches the result in cachedIcon. Unlike the other icons, PinWaveFilled is a plain top-level
 * property, read without a ShapesStability receiver.
 */
@file:JvmName("PinWaveFilledIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

val PinWaveFilled: ImageVector
    get() {
        cachedIcon?.let { return it }

        cachedIcon = ImageVector.Builder(
            name = "pinWaveFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Pin marker with a round hole
                    moveTo(11.78f, 9.00f)
                    // The outline runs from the top, to the left, down to the bottom tip at
                    // (11.78, 24), then to the right, so the pin reaches the viewport's bottom
                    // edge.
                    curveTo(8.63f, 9.00f, 5.78f, 11.41f, 5.78f, 15.15f)
                    curveTo(5.78f, 17.64f, 7.78f, 20.59f, 11.78f, 24.00f)
                    curveTo(15.78f, 20.59f, 17.78f, 17.64f, 17.78f, 15.15f)
                    curveTo(17.78f, 11.41f, 14.93f, 9.00f, 11.78f, 9.00f)
                    close()
                    // The hole is a circle of radius 1.5 centred at (11.78, 15). It is traced in
                    // the opposite direction to the outline, so under the default non-zero fill
                    // its winding cancels and it stays empty.
                    moveTo(11.78f, 16.50f)
                    curveTo(10.95f, 16.50f, 10.28f, 15.83f, 10.28f, 15.00f)
                    curveTo(10.28f, 14.17f, 10.95f, 13.50f, 11.78f, 13.50f)
                    curveTo(12.61f, 13.50f, 13.28f, 14.17f, 13.28f, 15.00f)
                    curveTo(13.28f, 15.83f, 12.61f, 16.50f, 11.78f, 16.50f)
                    close()

                    // Inner wave
                    moveTo(11.78f, 4.00f)
                    curveTo(13.71f, 4.00f, 15.46f, 4.78f, 16.73f, 6.05f)
                    lineTo(15.32f, 7.46f)
                    curveTo(14.41f, 6.56f, 13.16f, 6.00f, 11.78f, 6.00f)
                    curveTo(10.40f, 6.00f, 9.15f, 6.56f, 8.24f, 7.46f)
                    lineTo(6.83f, 6.05f)
                    curveTo(8.10f, 4.78f, 9.85f, 4.00f, 11.78f, 4.00f)
                    close()

                    // Outer wave
                    moveTo(19.56f, 3.23f)
                    lineTo(18.15f, 4.64f)
                    curveTo(16.52f, 3.01f, 14.27f, 2.00f, 11.79f, 2.00f)
                    curveTo(9.31f, 2.00f, 7.05f, 3.01f, 5.42f, 4.63f)
                    lineTo(4.00f, 3.22f)
                    curveTo(6.00f, 1.23f, 8.75f, 0.00f, 11.79f, 0.00f)
                    curveTo(14.83f, 0.00f, 17.57f, 1.23f, 19.56f, 3.23f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()

        return cachedIcon!!
    }
