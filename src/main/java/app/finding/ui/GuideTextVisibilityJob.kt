/*
 * Runs the guide-text visibility flow through GuideTextVisibilityCollector.
 */
package app.finding.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ui.safeclick.GuideTextVisibility

internal class GuideTextVisibilityJob(
    private val flow: Flow<GuideTextVisibility?>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    suspend fun run() {
        flow
            .catch { throwable -> GuideTextVisibilityErrorHandler().handle(throwable) }
            .collect(GuideTextVisibilityCollector(viewModel))
    }
}
