/*
 * Mirrors each Boolean from the air pollution plan flow into the view model, first as the
 * setting's checked flag and then as the setRouteNavigating value.
 */
package app.bellaza.routing

import kotlinx.coroutines.flow.FlowCollector

class AirPollutionPlanCollector(
    private val viewModel: RoutingViewModel,
) : FlowCollector<Boolean> {

    // ---- PUBLIC API ----

    override suspend fun emit(value: Boolean) {
        viewModel.applyState {
            copy(
                airPollutionSettingPlanUiModel = airPollutionSettingPlanUiModel.copy(isChecked = value)
            )
        }
        // Runs only after applyState, so the checked flag is already updated.
        viewModel.setRouteNavigating(value)
    }
}
