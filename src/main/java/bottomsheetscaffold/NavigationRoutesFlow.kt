/*
 * Flow of selected routes derived from a state flow: each collection starts a new collection of
 * the source, routed through NavigationRoutesCollector.
 */
package bottomsheetscaffold

import app.navigation.ui.NavigationRouteSelectorUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationRoutesFlow(
    private val source: Flow<PreviewViewModel.State>,
) : Flow<NavigationRouteSelectorUiModel> {
    override suspend fun collect(collector: FlowCollector<NavigationRouteSelectorUiModel>) {
        source.collect(NavigationRoutesCollector(collector))
    }
}
