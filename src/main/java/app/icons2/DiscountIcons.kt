/*
 * Builds a 24 by 24 vector icon, a rounded rectangle with notched sides that has a diagonal stripe
 * and two small squares cut out of it, and exposes it as an extension property on ShapesStability.
 * The getter builds it on the first read and keeps it in the file-private cache, then returns that
 * same instance afterwards, whatever the receiver. autoMirror keeps its default, so the stripe is
 * not flipped in right-to-left layouts.
 */
@file:JvmName("DiscountIcons")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedVector: ImageVector? = null
public val ShapesStability.Discount: ImageVector
    get() = cachedVector ?: ImageVector.Builder(
        name = "DiscountFill",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // EvenOdd turns each of the three inner subpaths into a hole, whatever direction it is
        // drawn in, because each lies wholly inside the outline.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(20f, 4f)
            // Each corner is a cubic arc of radius about 2 that stops just short of the edge, at
            // (21.9945, 5.8507) here, and a tiny lineTo then finishes the corner at (22, 6).
            curveTo(21.0544f, 4f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
            lineTo(22f, 6f)
            verticalLineTo(10f)
            // Right-side notch: from (22, 10) the curves bulge inward to (20, 12) and back out to
            // (22, 14), a half circle of radius 2 about (22, 12); the left notch mirrors it about
            // (2, 12).
            curveTo(20.8954f, 10f, 20f, 10.8954f, 20f, 12f)
            curveTo(20f, 13.0544f, 20.8159f, 13.9182f, 21.8507f, 13.9945f)
            lineTo(22f, 14f)
            verticalLineTo(18f)
            curveTo(22f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
            lineTo(20f, 20f)
            horizontalLineTo(4f)
            curveTo(2.9456f, 20f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
            lineTo(2f, 18f)
            verticalLineTo(14f)
            curveTo(3.1046f, 14f, 4f, 13.1046f, 4f, 12f)
            curveTo(4f, 10.9456f, 3.1841f, 10.0818f, 2.1493f, 10.0055f)
            lineTo(2f, 10f)
            verticalLineTo(6f)
            curveTo(2f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
            lineTo(4f, 4f)
            horizontalLineTo(20f)
            close()
            // Diagonal stripe whose long sides are offset by (1.4142, 1.4142), which makes it 2
            // units wide.
            moveTo(14.8284f, 7.7574f)
            lineTo(7.7574f, 14.8284f)
            lineTo(9.1716f, 16.2426f)
            lineTo(16.2426f, 9.1716f)
            lineTo(14.8284f, 7.7574f)
            close()
            // Two 2 by 2 squares, one at x 14 to 16, y 14 to 16 and one at x 8 to 10, y 8 to 10,
            // on opposite sides of the stripe.
            moveTo(16f, 14f)
            horizontalLineTo(14f)
            verticalLineTo(16f)
            horizontalLineTo(16f)
            verticalLineTo(14f)
            close()
            moveTo(10f, 8f)
            horizontalLineTo(8f)
            verticalLineTo(10f)
            horizontalLineTo(10f)
            verticalLineTo(8f)
            close()
        }
    }.build().also { cachedVector = it }
