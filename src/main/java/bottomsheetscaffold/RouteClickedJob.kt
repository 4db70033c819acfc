/*
 * Shows the chosen route on the map by emitting its geometry, then marks that same geometry as the
 * selected route in the view model.
 */
package bottomsheetscaffold

import app.navigation10.NavigationRoute

class RouteClickedJob(
    private val vm: PreviewViewModel,
    private val route: NavigationRoute
) {
    suspend fun execute() {
        vm.changeRouteOnMapFlow.emit(route.geometry)
        vm.selectRoute(route.geometry)
    }
}
