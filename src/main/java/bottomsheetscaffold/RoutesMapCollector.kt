/*
 * Forwards each state's routes value, which may be null, to the wrapped collector without
 * filtering or deduplication.
 */
package bottomsheetscaffold

import app.navigation10.RoutesModel
import kotlinx.coroutines.flow.FlowCollector

class RoutesMapCollector(
    private val collector: FlowCollector<RoutesModel?>,
) : FlowCollector<PreviewViewModel.State> {
    override suspend fun emit(value: PreviewViewModel.State) = collector.emit(value.routes)
}
