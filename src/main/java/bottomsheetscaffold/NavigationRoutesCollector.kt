/*
 * For each state, forwards the first route flagged isSelected to the wrapped collector; a state
 * with no selected route emits nothing.
 */
package bottomsheetscaffold

import app.navigation.ui.NavigationRouteSelectorUiModel
import kotlinx.coroutines.flow.FlowCollector

class NavigationRoutesCollector(
    private val collector: FlowCollector<NavigationRouteSelectorUiModel>,
) : FlowCollector<PreviewViewModel.State> {
    override suspend fun emit(value: PreviewViewModel.State) {
        value.navigationRoutes.firstOrNull { it.isSelected }?.let { collector.emit(it) }
    }
}
