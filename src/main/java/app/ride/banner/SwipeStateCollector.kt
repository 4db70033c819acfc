/*
 * Passes each (settled, direction) pair to the view model's swiping state, negating the flag so a
 * sheet resting fully open or closed reports not swiping.
 */
package app.ride.banner

import app.bottomsheet.guide.RideRedesignedBottomSheetTopBarViewModel
import kotlinx.coroutines.flow.FlowCollector
import ui.safeclick.SwipeDirection

internal class SwipeStateCollector(
    private val viewModel: RideRedesignedBottomSheetTopBarViewModel,
) : FlowCollector<Pair<Boolean, SwipeDirection>> {
    override suspend fun emit(value: Pair<Boolean, SwipeDirection>) =
        viewModel.setSwipingState(!value.first, value.second)
}
