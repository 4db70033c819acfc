/*
 * Places content horizontally by a bias read from the lambda on every align call, and always
 * centres it vertically.
 */
package superapp.discovery.banner

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class HorizontalBiasAlignment(
    val horizontalBias: () -> Float,
) : Alignment {
    /**
     * Reading the lambda at layout time lets a changing bias move content without building a new
     * alignment.
     */
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection,
    ): IntOffset = BiasAlignment(horizontalBias(), 0f).align(size, space, layoutDirection)
}
