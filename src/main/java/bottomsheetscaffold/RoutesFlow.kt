/*
 * Flow of routes models taken from each state: collecting it collects the source through
 * RoutesMapCollector, emitting once per state, nulls included.
 */
package bottomsheetscaffold

import app.navigation10.RoutesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps state to RoutesModel. */
class RoutesFlow(
    private val source: Flow<PreviewViewModel.State>,
) : Flow<RoutesModel?> {
    override suspend fun collect(collector: FlowCollector<RoutesModel?>) {
        source.collect(RoutesMapCollector(collector))
    }
}
