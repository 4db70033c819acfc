/*
 * Builds and caches a 24 by 24 vector image of one filled zigzag bolt outline, returned by a
 * ShapesStability extension property that ignores its receiver. The outline is a single closed
 * contour of straight edges, with its corners softened by short cubic curves.
 */
@file:JvmName("InstantIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.instant
    get(): ImageVector {
        if (cachedIcon == null) {
            cachedIcon = ImageVector.Builder(name = "Instant", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // Starts at the top tip, and the short line and curve that follow round that
                    // corner before the edge runs down.
                    moveTo(13.1936f, 1.0f)
                    lineTo(13.3736f, 1.0036f)
                    curveTo(13.7245f, 1.0496f, 13.9837f, 1.3118f, 14.0138f, 1.6224f)
                    lineTo(14.0091f, 1.7809f)
                    // The inner notch of the upper half. The lower notch at (11.2237, 14.2985)
                    // sits almost at its reflection through (12, 12), since 12.774 + 11.2237 ≈ 24.
                    lineTo(12.774f, 9.6973f)
                    lineTo(18.2509f, 9.6979f)
                    curveTo(18.3387f, 9.6979f, 18.4254f, 9.7121f, 18.5073f, 9.7394f)
                    lineTo(18.6259f, 9.7902f)
                    curveTo(18.9328f, 9.953f, 19.0666f, 10.2851f, 18.9681f, 10.5835f)
                    lineTo(18.8993f, 10.729f)
                    // A long diagonal from the right arm down to the bottom tip near (10.6, 23).
                    lineTo(11.3807f, 22.6568f)
                    curveTo(11.2276f, 22.8997f, 10.9291f, 23.0327f, 10.6264f, 22.9931f)
                    curveTo(10.2755f, 22.9471f, 10.0163f, 22.6848f, 9.9862f, 22.3743f)
                    lineTo(9.9909f, 22.2157f)
                    lineTo(11.2237f, 14.2985f)
                    // A horizontal edge out to the left arm, the counterpart of the right-arm edge
                    // at y 9.6979.
                    lineTo(5.7491f, 14.2987f)
                    curveTo(5.6613f, 14.2987f, 5.5746f, 14.2846f, 5.4927f, 14.2572f)
                    lineTo(5.3741f, 14.2064f)
                    curveTo(5.0672f, 14.0436f, 4.9335f, 13.7116f, 5.0319f, 13.4132f)
                    lineTo(5.1007f, 13.2677f)
                    // A closing diagonal back up to the starting tip.
                    lineTo(12.6193f, 1.3398f)
                    curveTo(12.7417f, 1.1456f, 12.9573f, 1.0215f, 13.1936f, 1.0f)
                    close()
                }
            }.build()
        }

        return cachedIcon!!
    }
