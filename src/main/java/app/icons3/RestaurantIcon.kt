/*
 * Builds a 24 by 24 dp vector image on the first read of restaurant, caches it in the Restaurant
 * field and returns that image on each later read; the receiver is not read. The one even-odd path
 * has four subpaths: an outer dome, a hollow inside it, an arc inside the hollow and a separate
 * bar underneath.
 */
@file:JvmName("RestaurantIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var Restaurant: ImageVector? = null

val SizesStability.restaurant: ImageVector
    get() {
        if (Restaurant != null) {
            return Restaurant!!
        }
        Restaurant =
            ImageVector
                .Builder(
                    name = "Restaurant",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    group {
                        // Even-odd fill counts how many subpaths enclose a point and paints only
                        // odd counts. The dome wall and the bar are enclosed once, the hollow
                        // twice and the arc three times, so the result is solid, empty, solid.
                        path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                            // Outer outline: a 4-wide tab at y 3.5 to 5.5, then a 2-wide stem down
                            // to about y 6.55. From there a dome widens to x 3 and 21, with a flat
                            // base from y 15.5 to about 17.45.
                            moveTo(13.9865f, 3.5f)
                            verticalLineTo(5.5f)
                            horizontalLineTo(12.9845f)
                            lineTo(12.9855f, 6.555f)
                            curveTo(17.4063f, 7.0432f, 20.8636f, 10.7227f, 20.9945f, 15.2346f)
                            lineTo(20.9983f, 15.5f)
                            verticalLineTo(17.4544f)
                            horizontalLineTo(2.9679f)
                            verticalLineTo(15.5f)
                            curveTo(2.9679f, 10.8673f, 6.474f, 7.0522f, 10.9817f, 6.5549f)
                            lineTo(10.9812f, 5.5f)
                            horizontalLineTo(9.9797f)
                            verticalLineTo(3.5f)
                            horizontalLineTo(13.9865f)
                            close()
                            // The inner dome runs from y 8.5 down to y 15.454 and sits 2 units
                            // inside the outer curve and base. Cutting it out leaves a wall 2
                            // units thick.
                            moveTo(11.9831f, 8.5f)
                            curveTo(8.1912f, 8.5f, 5.1024f, 11.5048f, 4.9753f, 15.2593f)
                            lineTo(4.9712f, 15.454f)
                            horizontalLineTo(18.9929f)
                            lineTo(18.9909f, 15.2593f)
                            curveTo(18.8665f, 11.5847f, 15.905f, 8.6282f, 12.2241f, 8.5041f)
                            lineTo(11.9831f, 8.5f)
                            close()
                            // An arc from about (12.1, 9.8) to a 2-wide end near (16, 14.1).
                            // Because it lies inside the hollow, it is enclosed three times and
                            // paints solid.
                            moveTo(12.083f, 9.8f)
                            curveTo(14.1866f, 9.8f, 16.0573f, 11.1108f, 16.7807f, 13.066f)
                            lineTo(16.8538f, 13.278f)
                            lineTo(17.0297f, 13.8276f)
                            lineTo(15.1214f, 14.4364f)
                            lineTo(14.9455f, 13.8868f)
                            curveTo(14.5665f, 12.7029f, 13.4988f, 11.8813f, 12.2687f, 11.8057f)
                            lineTo(12.083f, 11.8f)
                            horizontalLineTo(11.5061f)
                            verticalLineTo(9.8f)
                            horizontalLineTo(12.083f)
                            close()
                            // A separate 20 by 2 bar from x 2 to 22 at y 18.5 to 20.5, about 1
                            // unit below the dome's base.
                            moveTo(2f, 18.5f)
                            horizontalLineTo(22f)
                            verticalLineTo(20.5f)
                            horizontalLineTo(2f)
                            verticalLineTo(18.5f)
                            close()
                        }
                    }
                }.build()
        return Restaurant!!
    }
