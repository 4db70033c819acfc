/*
 * Builds a 24×24 black vector icon on the first read of shareLocation, stores it in a file-private
 * cache, and returns that same instance afterwards. One non-zero path draws two arc bands centred
 * near (12, 11) above a teardrop outline that holds a filled dot. The teardrop is hollow because
 * its inner contour runs opposite to the outer one.
 */
@file:JvmName("ShareLocationIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var cachedIcon: ImageVector? = null

val SizesStability.shareLocation: ImageVector
    get() {
        // The !! is required because a top-level var is not smart-cast after the check.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "ShareLocation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group(
                clipPathData = EmptyPath
            ) {
                // The inner teardrop runs opposite to the outer one, so at (12, 12) the counts
                // cancel to 0 and the point is clear. The dot runs the same way as the outer
                // contour, so around (12, 15) the count returns to 1 and it is painted.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero
                ) {
                    // Band between radius 5 and radius 7 from (12, 11); for example, (12, 4) is 7
                    // units away and (12, 6) is 5 units away.
                    moveTo(12f, 4f)
                    curveTo(13.93f, 4f, 15.68f, 4.78f, 16.95f, 6.05f)
                    lineTo(15.54f, 7.46f)
                    curveTo(14.63f, 6.56f, 13.38f, 6f, 12f, 6f)
                    curveTo(10.62f, 6f, 9.37f, 6.56f, 8.46f, 7.46f)
                    lineTo(7.05f, 6.05f)
                    curveTo(8.32f, 4.78f, 10.07f, 4f, 12f, 4f)
                    close()

                    // Wider band between radius 9 and radius 11 from the same centre.
                    moveTo(19.78f, 3.23f)
                    lineTo(18.37f, 4.64f)
                    curveTo(16.74f, 3.01f, 14.49f, 2f, 12.01f, 2f)
                    curveTo(9.53f, 2f, 7.27f, 3.01f, 5.64f, 4.63f)
                    lineTo(4.22f, 3.22f)
                    curveTo(6.22f, 1.23f, 8.97f, 0f, 12.01f, 0f)
                    curveTo(15.05f, 0f, 17.79f, 1.23f, 19.78f, 3.23f)
                    close()

                    moveTo(12f, 11f)
                    curveTo(13.94f, 11f, 16f, 12.45f, 16f, 15.15f)
                    curveTo(16f, 16.09f, 15.45f, 18.08f, 12f, 21.32f)
                    curveTo(8.55f, 18.08f, 8f, 16.09f, 8f, 15.15f)
                    curveTo(8f, 12.45f, 10.06f, 11f, 12f, 11f)
                    close()

                    // Outer teardrop, with a round top starting at y = 9 and its point at (12,
                    // 24).
                    moveTo(12f, 9f)
                    curveTo(8.85f, 9f, 6f, 11.41f, 6f, 15.15f)
                    curveTo(6f, 17.64f, 8f, 20.59f, 12f, 24f)
                    curveTo(16f, 20.59f, 18f, 17.64f, 18f, 15.15f)
                    curveTo(18f, 11.41f, 15.15f, 9f, 12f, 9f)
                    close()

                    // Dot of radius 1.5 centred at (12, 15).
                    moveTo(13.5f, 15f)
                    curveTo(13.5f, 14.17f, 12.83f, 13.5f, 12f, 13.5f)
                    curveTo(11.17f, 13.5f, 10.5f, 14.17f, 10.5f, 15f)
                    curveTo(10.5f, 15.83f, 11.17f, 16.5f, 12f, 16.5f)
                    curveTo(12.83f, 16.5f, 13.5f, 15.83f, 13.5f, 15f)
                    close()
                }
            }
        }.build()

        return cachedIcon!!
    }
