/*
 * Builds a 24 by 24 filled icon of a head and shoulders inside a ring, as a Compose ImageVector
 * reached through an extension property on Shapes. The vector is made on the first read and kept
 * in a private top-level field, so later reads return the same instance without rebuilding. All
 * three outlines go into one path with a single black fill. The holes come from the direction in
 * which each outline is drawn, so reversing a subpath changes what is filled.
 */
@file:JvmName("CirclePersonIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability as Shapes

/**
 * Stays null until the first read of circlePerson, which assigns it; nothing here resets it.
 */
private var circlePersonIcon: ImageVector? = null

val Shapes.circlePerson: ImageVector get() {

    // On a cache hit, return the stored vector and skip building.
    if (circlePersonIcon != null) {
        return circlePersonIcon!!
    }
    // The built vector is assigned to the field before returning, so the final !! reads a value
    // that has just been set.
    circlePersonIcon = ImageVector.Builder(
            name = "Circle-person-fill (1)",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group uses default arguments, so it adds no rotation, scale or translation to
            // the path it holds.
            group {
                addPath(
                    pathData = PathData {
                        // This first subpath is a near-circle of radius 8 around (12, 12),
                        // flattened at the bottom by the shoulder curve from (5.85, 17.1) to
                        // (18.15, 17.1). It runs counter-clockwise on screen, opposite to the
                        // other two subpaths. Under the default non-zero fill rule, that makes it
                        // cut a hole out of the outer disc.
                        moveTo(5.85f, 17.1f)
                        curveTo(6.7f, 16.45f, 7.65f, 15.9375f, 8.7f, 15.5625f)
                        curveTo(9.75f, 15.1875f, 10.85f, 15f, 12f, 15f)
                        curveTo(13.15f, 15f, 14.25f, 15.1875f, 15.3f, 15.5625f)
                        curveTo(16.35f, 15.9375f, 17.3f, 16.45f, 18.15f, 17.1f)
                        curveTo(18.7333f, 16.4167f, 19.1875f, 15.6417f, 19.5125f, 14.775f)
                        curveTo(19.8375f, 13.9083f, 20f, 12.9833f, 20f, 12f)
                        curveTo(20f, 9.7833f, 19.2208f, 7.8958f, 17.6625f, 6.3375f)
                        curveTo(16.1042f, 4.7792f, 14.2167f, 4f, 12f, 4f)
                        curveTo(9.7833f, 4f, 7.8958f, 4.7792f, 6.3375f, 6.3375f)
                        curveTo(4.7792f, 7.8958f, 4f, 9.7833f, 4f, 12f)
                        curveTo(4f, 12.9833f, 4.1625f, 13.9083f, 4.4875f, 14.775f)
                        curveTo(4.8125f, 15.6417f, 5.2667f, 16.4167f, 5.85f, 17.1f)
                        close()
                        // This second subpath is a circle of radius 3.5 around (12, 9.5), spanning
                        // y 6 to 13, drawn clockwise. Inside the hole its winding makes the sum
                        // non-zero, so the head is filled.
                        moveTo(12f, 13f)
                        curveTo(11.0167f, 13f, 10.1875f, 12.6625f, 9.5125f, 11.9875f)
                        curveTo(8.8375f, 11.3125f, 8.5f, 10.4833f, 8.5f, 9.5f)
                        curveTo(8.5f, 8.5167f, 8.8375f, 7.6875f, 9.5125f, 7.0125f)
                        curveTo(10.1875f, 6.3375f, 11.0167f, 6f, 12f, 6f)
                        curveTo(12.9833f, 6f, 13.8125f, 6.3375f, 14.4875f, 7.0125f)
                        curveTo(15.1625f, 7.6875f, 15.5f, 8.5167f, 15.5f, 9.5f)
                        curveTo(15.5f, 10.4833f, 15.1625f, 11.3125f, 14.4875f, 11.9875f)
                        curveTo(13.8125f, 12.6625f, 12.9833f, 13f, 12f, 13f)
                        close()
                        // This third subpath is the outer disc of radius 10 around (12, 12), drawn
                        // clockwise starting from its bottom point (12, 22).
                        moveTo(12f, 22f)
                        curveTo(10.6167f, 22f, 9.3167f, 21.7375f, 8.1f, 21.2125f)
                        curveTo(6.8833f, 20.6875f, 5.825f, 19.975f, 4.925f, 19.075f)
                        curveTo(4.025f, 18.175f, 3.3125f, 17.1167f, 2.7875f, 15.9f)
                        curveTo(2.2625f, 14.6833f, 2f, 13.3833f, 2f, 12f)
                        curveTo(2f, 10.6167f, 2.2625f, 9.3167f, 2.7875f, 8.1f)
                        curveTo(3.3125f, 6.8833f, 4.025f, 5.825f, 4.925f, 4.925f)
                        curveTo(5.825f, 4.025f, 6.8833f, 3.3125f, 8.1f, 2.7875f)
                        curveTo(9.3167f, 2.2625f, 10.6167f, 2f, 12f, 2f)
                        curveTo(13.3833f, 2f, 14.6833f, 2.2625f, 15.9f, 2.7875f)
                        curveTo(17.1167f, 3.3125f, 18.175f, 4.025f, 19.075f, 4.925f)
                        curveTo(19.975f, 5.825f, 20.6875f, 6.8833f, 21.2125f, 8.1f)
                        curveTo(21.7375f, 9.3167f, 22f, 10.6167f, 22f, 12f)
                        curveTo(22f, 13.3833f, 21.7375f, 14.6833f, 21.2125f, 15.9f)
                        curveTo(20.6875f, 17.1167f, 19.975f, 18.175f, 19.075f, 19.075f)
                        curveTo(18.175f, 19.975f, 17.1167f, 20.6875f, 15.9f, 21.2125f)
                        curveTo(14.6833f, 21.7375f, 13.3833f, 22f, 12f, 22f)
                        close()
                    },
                    fill = SolidColor(Color(0xff000000))
                )
            }
        }.build()

    return circlePersonIcon!!
}
