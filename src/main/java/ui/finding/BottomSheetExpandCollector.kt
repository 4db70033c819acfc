package ui.finding

import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that sets bottom sheet as expanded when triggered.
 */
private class BottomSheetExpandCollector<T>(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is ignored. Any emission, true or false, marks the sheet as expanded.
        viewModel.setBottomSheetExpanded(true)
    }
}
