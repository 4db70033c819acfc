/*
 * Lazily builds a disc with a zigzag bolt shape cut out on a 25 by 24 viewport and caches it in
 * cachedIcon for every later read of ShapesStability.Surge. Both contours share one path, and the
 * even-odd fill turns the inner one into a hole.
 */
@file:JvmName("SurgeIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.Surge: ImageVector
    get() {
        cachedIcon?.let { return it }

        // The width and viewport are 25 units wide, but the circle spans x 2.0034 to 22.0034. The
        // spare width is split about 2 units to the left of the circle and 3 units to the right.
        cachedIcon = ImageVector.Builder(
            name = "SurgeFill",
            defaultWidth = 25.dp,
            defaultHeight = 24.dp,
            viewportWidth = 25f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Radius 10 about (12.0034, 12). Control points 5.52 units from each end,
                    // which is 0.552 of the radius, make the four curves approximate quarter
                    // circles.
                    moveTo(12.0034f, 2.0f)
                    curveTo(17.5234f, 2.0f, 22.0034f, 6.48f, 22.0034f, 12.0f)
                    curveTo(22.0034f, 17.52f, 17.5234f, 22.0f, 12.0034f, 22.0f)
                    curveTo(6.4834f, 22.0f, 2.0034f, 17.52f, 2.0034f, 12.0f)
                    curveTo(2.0034f, 6.48f, 6.4834f, 2.0f, 12.0034f, 2.0f)
                    close()
                    // The bolt starts at its top near (12.69, 6) and runs down-left to a point at
                    // x 8.06, then across to (11.56, 13.25). It goes down to its bottom near y 18,
                    // then back up the right side through x 15.99 and (12.45, 10.74). The many
                    // short lines and small curves round each corner.
                    moveTo(12.6855f, 6.0f)
                    curveTo(12.5775f, 6.0094f, 12.477f, 6.0546f, 12.4053f, 6.1265f)
                    lineTo(12.3573f, 6.1853f)
                    lineTo(8.061f, 12.6915f)
                    lineTo(8.0216f, 12.7708f)
                    curveTo(7.9734f, 12.9103f, 8.0227f, 13.0633f, 8.1482f, 13.1601f)
                    lineTo(8.2172f, 13.2035f)
                    lineTo(8.285f, 13.2312f)
                    lineTo(8.3569f, 13.2481f)
                    lineTo(8.4314f, 13.2538f)
                    lineTo(11.5598f, 13.2537f)
                    lineTo(10.8554f, 17.5722f)
                    lineTo(10.8527f, 17.6587f)
                    curveTo(10.8699f, 17.8281f, 11.018f, 17.9711f, 11.2185f, 17.9962f)
                    curveTo(11.3626f, 18.0142f, 11.5051f, 17.9668f, 11.5992f, 17.8739f)
                    lineTo(11.6495f, 17.8128f)
                    lineTo(15.9459f, 11.3067f)
                    lineTo(15.9852f, 11.2274f)
                    curveTo(16.0334f, 11.0878f, 15.9841f, 10.9348f, 15.8586f, 10.8381f)
                    lineTo(15.7896f, 10.7947f)
                    lineTo(15.7219f, 10.767f)
                    lineTo(15.6499f, 10.75f)
                    lineTo(15.5754f, 10.7443f)
                    lineTo(12.4457f, 10.744f)
                    lineTo(13.1515f, 6.426f)
                    lineTo(13.1541f, 6.3395f)
                    curveTo(13.1394f, 6.1943f, 13.0285f, 6.0684f, 12.8708f, 6.0197f)
                    lineTo(12.7883f, 6.0019f)
                    lineTo(12.6855f, 6.0f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()

        return cachedIcon!!
    }
