/*
 * Builds a 24 by 24 magnifying glass, filled opaque black, and caches it in the private
 * cachedVector so only the first read of the property builds it. The outer contour is the lens rim
 * with the handle joined on, and the even-odd rule cuts out the inner circle to leave a ring.
 */
@file:JvmName("SearchIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

val SizesStability.Search: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Search",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(10.5f, 2f)
                // The arcs are cubic curves whose control points sit r × 0.5523 from their ends:
                // for radius 8.5 about (10.5, 10.5), 10.5 + 4.6944 gives 15.1944.
                curveTo(15.1944f, 2f, 19f, 5.8056f, 19f, 10.5f)
                curveTo(19f, 12.3588f, 18.4034f, 14.0782f, 17.3912f, 15.4772f)
                // The handle is 2 units wide: (21.682, 19.7678) to (20.2678, 21.182) steps 1.4142
                // on each axis.
                lineTo(21.682f, 19.7678f)
                lineTo(20.2678f, 21.182f)
                lineTo(16.0359f, 16.9503f)
                curveTo(14.5487f, 18.2279f, 12.6145f, 19f, 10.5f, 19f)
                curveTo(5.8056f, 19f, 2f, 15.1944f, 2f, 10.5f)
                curveTo(2f, 5.8056f, 5.8056f, 2f, 10.5f, 2f)
                close()
                // The inner circle has radius 6.5 (x 4 to 17), so the rim is 2 units thick; its
                // controls sit 6.5 × 0.5523 ≈ 3.5898 from the ends.
                moveTo(10.5f, 4f)
                curveTo(6.9102f, 4f, 4f, 6.9102f, 4f, 10.5f)
                curveTo(4f, 14.0899f, 6.9102f, 17f, 10.5f, 17f)
                curveTo(14.0899f, 17f, 17f, 14.0899f, 17f, 10.5f)
                curveTo(17f, 6.9102f, 14.0899f, 4f, 10.5f, 4f)
                close()
            }
        }.build().also { cachedVector = it }
    }

private var cachedVector: ImageVector? = null
