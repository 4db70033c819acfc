/*
 * Builds the outline of a holder whose top edge dips into a centered recess between two S-shaped
 * slopes. The bottom corners are rounded with cubic curves. Sizes come from holderPadding,
 * holderWidth, holderHeight and holderBottomRadius, converted to pixels on each call.
 */
package menu.oneprofile.component

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Top edge with a smooth notch in the middle, bottom corners rounded.
@Suppress("MagicNumber")
object NotchedHolderShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // r is the recess depth in pixels, and every slope y value scales with it.
        val r = with(density) { holderPadding.toPx() }
        val ph = with(density) { holderWidth.toPx() }
        val pv = with(density) { holderHeight.toPx() }
        val br = with(density) { holderBottomRadius.toPx() }

        val radius = r
        val w = size.width
        val h = size.height
        // The recess floor is capped at 45% of the width, e.g. w=200, ph=120 gives 90.
        val peakWidth = ph.coerceAtMost(w * 0.45f)
        // peakHeight is the horizontal run of each slope, capped so both slopes fit inside the
        // width. With w=200 and peakWidth=90 it is at most 55, which puts leftStart at 0.
        val peakHeight = pv.coerceAtMost((w - peakWidth) / 2f)

        val peakStartX = (w - peakWidth) / 2f
        val peakEndX = peakStartX + peakWidth

        val bk = 0.4477f * br

        // Control x fractions mirror around 0.5 and y1/y3 mirror around y2, so each slope is
        // symmetric about its midpoint.
        val leftStart = peakStartX - peakHeight
        val leftCp1X = peakStartX - peakHeight + peakHeight * 0.214f
        val leftCp2X = peakStartX - peakHeight + peakHeight * 0.409f
        val leftMidX = peakStartX - peakHeight + peakHeight * 0.5f
        val leftCp3X = peakStartX - peakHeight + peakHeight * 0.591f
        val leftCp4X = peakStartX - peakHeight + peakHeight * 0.786f

        val y1 = radius * 0.1948f
        val y2 = radius * 0.5f
        val y3 = radius * 0.8052f

        // The right slope mirrors the left across the center, using the same fractions in the
        // other order.
        val rightCp1X = peakEndX + peakHeight * 0.214f
        val rightCp2X = peakEndX + peakHeight * 0.409f
        val rightMidX = peakEndX + peakHeight * 0.5f
        val rightCp3X = peakEndX + peakHeight * 0.591f
        val rightCp4X = peakEndX + peakHeight * 0.786f
        val rightEnd = peakEndX + peakHeight

        val path = Path().apply {
            // The path runs clockwise from the top-left corner, and close() draws the left edge
            // back up.
            moveTo(0f, 0f)
            lineTo(leftStart, 0f)
            cubicTo(leftCp1X, 0f, leftCp2X, y1, leftMidX, y2)
            cubicTo(leftCp3X, y3, leftCp4X, radius, peakStartX, radius)
            lineTo(peakEndX, radius)
            cubicTo(rightCp1X, radius, rightCp2X, y3, rightMidX, y2)
            cubicTo(rightCp3X, y1, rightCp4X, 0f, rightEnd, 0f)
            lineTo(w, 0f)
            lineTo(w, h - br)
            cubicTo(w, h - bk, w - bk, h, w - br, h)
            lineTo(br, h)
            cubicTo(bk, h, 0f, h - bk, 0f, h - br)
            close()
        }

        return Outline.Generic(path)
    }
}
