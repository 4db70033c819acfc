package ui.finding

import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import kotlinx.coroutines.flow.FlowCollector
import ui.safeclick.SwipeDirection

/**
 * Collector that updates the swiping state in the view model
 */
class SwipingStateCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel,
) : FlowCollector<Pair<Boolean, SwipeDirection>> {
    /**
     * The settled flag is inverted, so the view model receives true while the sheet is mid-swipe.
     */
    override suspend fun emit(value: Pair<Boolean, SwipeDirection>) =
        viewModel.setSwipingState(!value.first, value.second)
}
