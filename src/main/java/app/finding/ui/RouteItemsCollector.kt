/*
 * Maps each emitted address config to stable route UI models and replaces the view model's route
 * list with them, so each new emission discards the previous routes.
 */
package app.finding.ui

import app.address2.AddressConfig
import kotlinx.coroutines.flow.FlowCollector
import payment.ui.toRouteConfigStableListUiModels

class RouteItemsCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<AddressConfig> {

    override suspend fun emit(value: AddressConfig) {
        val routes = value.toRouteConfigStableListUiModels()
        viewModel.applyState(RouteListStateUpdate(routes))
    }
}
