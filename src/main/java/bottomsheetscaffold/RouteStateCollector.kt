/*
 * Forwards every RoutesModel it collects to the view model's onRoutesChanged handler, one call per
 * emission.
 */
package bottomsheetscaffold

import app.navigation10.RoutesModel
import kotlinx.coroutines.flow.FlowCollector

class RouteStateCollector(
    private val vm: PreviewViewModel
) : FlowCollector<RoutesModel> {
    override suspend fun emit(value: RoutesModel) {
        vm.onRoutesChanged(value)
    }
}
