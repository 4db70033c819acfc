/*
 * Supplies a Compose Shape whose outline is a generic path from drawRoundedRectPath, built from
 * the layout size and a fixed radius.
 */
package app.ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Rounded-rectangle [Shape] with a corner radius of 8. */
internal class RoundedRectShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The radius is a raw 8f that is not converted from dp, so density and layout direction
        // never change the outline.
        return Outline.Generic(
            drawRoundedRectPath(size, 8f)
        )
    }
}
