/*
 * Collects the item-size flow into FindingItemSizeCollector, which updates the view model.
 */
package app.finding.ui

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class FindingItemSizeJob(
    private val flow: Flow<Map<String, Dp>>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    suspend fun run() {
        flow
            .catch { throwable -> FindingItemSizeErrorHandler().handle(throwable) }
            .collect(FindingItemSizeCollector(viewModel))
    }
}
