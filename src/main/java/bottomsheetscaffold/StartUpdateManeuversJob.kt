/*
 * Watches view-model state for navigation routes, drops emissions whose RouteGeometryMapper key
 * equals the previous one, and passes the rest to a GeometryCollector.
 */
package bottomsheetscaffold

import kotlinx.coroutines.flow.distinctUntilChangedBy

class StartUpdateManeuversJob(
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        NavigationRoutesFlow(vm.stateFlow())
            .distinctUntilChangedBy(RouteGeometryMapper)
            .collect(GeometryCollector(vm))
    }
}
