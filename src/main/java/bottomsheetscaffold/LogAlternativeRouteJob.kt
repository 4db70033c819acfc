/*
 * Suspend job that logs the selection of an alternative route, but only when the view model's gate
 * allows it. The log carries the active trip id, the route geometry and the route's position among
 * the state's routes.
 */
package bottomsheetscaffold

import analytics.preview.NavigationSelectAlternativeRouteData
import app.analytics8.ActionLogType.TYPE_NAVIGATION_SELECT_ALTERNATIVE_ROUTE
import app.analytics8.ClientSideData2 as ClientSideData

class LogAlternativeRouteJob(
    private val viewModel: PreviewViewModel,
    private val geometry: String,
) {
    suspend operator fun invoke() {
        if (viewModel.canLogNavigationSelectAlternativeRoute()) {
            // indexOfFirst gives -1 when no route in the current state has this geometry, and that
            // -1 is logged unchanged.
            val index = viewModel.currentState.navigationRoutes.indexOfFirst {
                it.geometry == geometry
            }
            val data =
                ClientSideData(
                    actionLogType = TYPE_NAVIGATION_SELECT_ALTERNATIVE_ROUTE,
                    navigationSelectAlternativeRouteData =
                    NavigationSelectAlternativeRouteData(
                        tripId = viewModel.getActiveTripId(),
                        index = index,
                        geometry = geometry,
                    ),
                )
            viewModel.logAction(data)
        }
    }
}
