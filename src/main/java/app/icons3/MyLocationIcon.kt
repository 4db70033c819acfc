/*
 * Builds a 24 by 24 navigation arrow pointing up and to the right, filled opaque black, and caches
 * it in the private cachedVector so only the first read of the property builds it. The path has an
 * outer contour and an inner one, and the even-odd fill rule cuts the inner one out, so only an
 * outline is drawn.
 */
@file:JvmName("MyLocationIcon")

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

val SizesStability.MyLocation: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "MyLocation",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // An empty clip path means the group clips nothing.
            group(
                clipPathData = EmptyPath,
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer contour: rounded corners sit at the left near (3.96, 11.29), the
                    // bottom near (12.79, 19.89) and the tip near (18.79, 7.89). The straight runs
                    // through (8.3, 15.7) and (9.04, 19.39) form the notch under the tail.
                    moveTo(4.1059f, 11.211f)
                    lineTo(3.9609f, 11.291f)
                    curveTo(2.4239f, 12.209f, 2.7949f, 14.599f, 4.6079f, 14.961f)
                    lineTo(8.2999f, 15.7f)
                    lineTo(9.0389f, 19.392f)
                    curveTo(9.4119f, 21.26f, 11.9369f, 21.598f, 12.7889f, 19.894f)
                    lineTo(18.7889f, 7.894f)
                    curveTo(19.6489f, 6.175f, 17.8249f, 4.352f, 16.1059f, 5.211f)
                    lineTo(4.1059f, 11.211f)
                    close()
                    // Inner hole, inset from the outer shape: tip (17, 7), bottom (11, 19), notch
                    // (10, 14) and left corner (5, 13).
                    moveTo(16.9999f, 7f)
                    lineTo(10.9999f, 19f)
                    lineTo(9.9999f, 14f)
                    lineTo(4.9999f, 13f)
                    lineTo(16.9999f, 7f)
                    close()
                }
            }
        }.build().also { cachedVector = it }
    }

private var cachedVector: ImageVector? = null
