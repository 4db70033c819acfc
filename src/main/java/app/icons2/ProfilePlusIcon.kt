/*
 * Lazily builds and caches a 24 by 24 dp black vector of three NonZero paths inside one group: a
 * circle, a plus sign and a rounded base shape. The first access fills the file-private cache, and
 * later accesses return that same instance, whatever ShapesStability receiver is used.
 */
@file:JvmName("ProfilePlusIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.ProfilePlus: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "ProfilePlusFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // group is called with no arguments, so its default parameters apply and it only
            // bundles the three paths into one group node.
            group {
                addPath(
                    pathData = PathBuilder().apply {
                        // A circle of radius 4 centred at (10, 8), built from four cubic quarters
                        // whose control points sit 2.21 (about 0.552 × 4) from each end.
                        moveTo(10.0f, 4.0f)
                        curveTo(12.21f, 4.0f, 14.0f, 5.79f, 14.0f, 8.0f)
                        curveTo(14.0f, 10.21f, 12.21f, 12.0f, 10.0f, 12.0f)
                        curveTo(7.79f, 12.0f, 6.0f, 10.21f, 6.0f, 8.0f)
                        curveTo(6.0f, 5.79f, 7.79f, 4.0f, 10.0f, 4.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    pathFillType = PathFillType.NonZero
                )
                addPath(
                    pathData = PathBuilder().apply {
                        // A plus sign with arms 2 wide centred on (20, 11): the horizontal bar
                        // spans x 16 to 24 at y 10 to 12, and the vertical bar spans y 7 to 15 at
                        // x 19 to 21.
                        moveTo(19.0f, 12.0f)
                        horizontalLineTo(16.0f)
                        verticalLineTo(10.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(7.0f)
                        horizontalLineTo(21.0f)
                        verticalLineTo(10.0f)
                        horizontalLineTo(24.0f)
                        verticalLineTo(12.0f)
                        horizontalLineTo(21.0f)
                        verticalLineTo(15.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(12.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    pathFillType = PathFillType.NonZero
                )
                addPath(
                    pathData = PathBuilder().apply {
                        // A base shape from x 2 to 18 with a flat bottom at y 20; its top rises in
                        // two cubics to a peak at (10, 14), below the circle.
                        moveTo(2.0f, 20.0f)
                        verticalLineTo(18.0f)
                        curveTo(2.0f, 15.34f, 7.33f, 14.0f, 10.0f, 14.0f)
                        curveTo(12.67f, 14.0f, 18.0f, 15.34f, 18.0f, 18.0f)
                        verticalLineTo(20.0f)
                        horizontalLineTo(2.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    pathFillType = PathFillType.NonZero
                )
            }
        }.build()

        return cachedIcon!!
    }
