/*
 * Forwards each emitted boolean into state as guideVisible through BooleanStateUpdate.
 */
package app.finding.ui

import kotlinx.coroutines.flow.FlowCollector

internal class GuideVisibilityCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.applyState(BooleanStateUpdate(value))
    }
}
