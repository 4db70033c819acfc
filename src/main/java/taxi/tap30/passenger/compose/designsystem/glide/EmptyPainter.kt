/*
 * Supplies one shared Painter that draws nothing and reports an unspecified intrinsic size rather
 * than real dimensions.
 */
package taxi.tap30.passenger.compose.designsystem.glide

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal object EmptyPainter : Painter() {
    override fun DrawScope.onDraw() = Unit
    override val intrinsicSize: Size get() = Size.Unspecified
}
