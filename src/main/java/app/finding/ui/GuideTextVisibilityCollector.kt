/*
 * Mirrors the guide-text visibility into state and keeps the GuideText top-bar entry in step with
 * it.
 */
package app.finding.ui

import ui.safeclick.GuideTextVisibility
import kotlinx.coroutines.flow.FlowCollector

internal class GuideTextVisibilityCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<GuideTextVisibility?> {
    override suspend fun emit(visibility: GuideTextVisibility?) {
        // State is updated first, null included, before the top-bar set changes.
        viewModel.applyState(VisibilityStateUpdate(visibility = visibility))
        // Null and every non-Visible value remove the GuideText entry.
        if (visibility == GuideTextVisibility.Visible) {
            viewModel.addTopBarState(TopBarState.GuideText)
        } else {
            viewModel.removeTopBarState(TopBarState.GuideText)
        }
    }
}
