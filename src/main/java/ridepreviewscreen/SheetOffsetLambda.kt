/*
 * Supplies a fixed offset that moves content 11 dp upward with no horizontal shift, rounded to
 * whole pixels for the given density.
 */
package ridepreviewscreen

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

internal object SheetOffsetLambda : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, -with(density) { 11.dp.roundToPx() })
}
