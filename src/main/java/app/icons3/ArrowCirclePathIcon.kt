/*
 * Builds a 24×24 open ring with an arrowhead as an ImageVector the first time the top-level
 * arrowCirclePath property is read. It then caches the result in a file-private variable, so later
 * reads return the same object. The path sets no fill type, so the default NonZero rule applies to
 * its single contour.
 */
@file:JvmName("ArrowCirclePathIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Null only before the first read. The also block at the end of the getter assigns it.
 */
@Suppress("ObjectPropertyName")
private var arrowCirclePathIcon: ImageVector? = null

val arrowCirclePath: ImageVector
    get() = arrowCirclePathIcon ?: ImageVector
        .Builder(
            name = "arrowCirclePath",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        .run {
            addPath(
                pathData = PathBuilder()
                    .run {
                        // The single contour starts at the arrowhead corner (19.78,4.22). It runs
                        // along an outer circle of radius 8 around (12,12), steps in from (20,12)
                        // to (18,12), and returns along an inner circle of radius 6. This leaves a
                        // ring 2 units wide that is open at the top right.
                        moveTo(19.7781f, 4.22164f)
                        lineTo(17.6568f, 6.34296f)
                        curveTo(14.5314f, 3.21755f, 9.46852f, 3.21755f, 6.34311f, 6.34296f)
                        curveTo(6.18984f, 6.49623f, 6.04425f, 6.65422f, 5.90631f, 6.81644f)
                        curveTo(4.71748f, 8.21265f, 4.0f, 10.0225f, 4.0f, 12.0f)
                        // These are quarter-circle cubic approximations. For the curve from (4,12)
                        // to (12,20), the control points sit 4.4183 units from the ends, which is
                        // about 0.552 of the radius 8.
                        curveTo(4.0f, 16.4183f, 7.58172f, 20.0f, 12.0f, 20.0f)
                        curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                        horizontalLineTo(18.0f)
                        curveTo(18.0f, 15.3137f, 15.3137f, 18.0f, 12.0f, 18.0f)
                        curveTo(8.68629f, 18.0f, 6.0f, 15.3137f, 6.0f, 12.0f)
                        curveTo(6.0f, 11.3847f, 6.09263f, 10.7909f, 6.26472f, 10.232f)
                        horizontalLineTo(6.2724f)
                        curveTo(6.39686f, 9.81282f, 6.57138f, 9.40422f, 6.79385f, 9.01536f)
                        curveTo(7.34122f, 8.06264f, 8.14258f, 7.27441f, 9.10553f, 6.74308f)
                        curveTo(10.9112f, 5.74922f, 13.1229f, 5.75471f, 14.9241f, 6.75954f)
                        curveTo(14.9495f, 6.77375f, 14.9748f, 6.78814f, 15.0f, 6.80271f)
                        curveTo(15.4444f, 7.05926f, 15.8628f, 7.37735f, 16.2426f, 7.75717f)
                        // These three segments form the arrowhead triangle with corners
                        // (14.12,9.88), (19.78,9.88) and (19.78,4.22), before close() joins the
                        // end back to the start.
                        lineTo(14.1213f, 9.87849f)
                        horizontalLineTo(19.7781f)
                        verticalLineTo(4.22164f)
                        close()
                    }
                    .nodes,
                fill = SolidColor(Color.Black)
            )
            build()
        }
        .also {
            arrowCirclePathIcon = it
        }
