/*
 * Runs the guide visibility flow through GuideVisibilityCollector.
 */
package app.finding.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class GuideVisibilityJob(
    private val flow: Flow<Boolean>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    suspend fun run() {
        flow
            .catch { throwable -> GuideVisibilityErrorHandler().handle(throwable) }
            .collect(GuideVisibilityCollector(viewModel))
    }
}
