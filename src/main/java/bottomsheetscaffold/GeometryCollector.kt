/*
 * Flow collector that passes the geometry string of each emitted route selector model to the view
 * model's reverseRouteSelection.
 */
package bottomsheetscaffold

import app.navigation.ui.NavigationRouteSelectorUiModel
import kotlinx.coroutines.flow.FlowCollector

class GeometryCollector(
    private val viewModel: PreviewViewModel,
) : FlowCollector<NavigationRouteSelectorUiModel> {
    override suspend fun emit(value: NavigationRouteSelectorUiModel) {
        viewModel.reverseRouteSelection(value.geometry)
    }
}
