/*
 * Reacts to auto-open mode emissions by expanding the multi-flex section, but only when the
 * multi-flex redesign check passes.
 */
package app.finding.ui

import app.autoopen.AutoOpenMode
import kotlinx.coroutines.flow.FlowCollector

internal class GiveUpMitigatorCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<AutoOpenMode> {
    override suspend fun emit(mode: AutoOpenMode) {
        // Only AutoOpen has a branch here; any other mode does nothing.
        when (mode) {
            AutoOpenMode.AutoOpen -> {
                if (viewModel.isFindingPageMultiFlexRedesignEnabled()) {
                    viewModel.onMultiFlexExpandedChange(true)
                }
            }
        }
    }
}
