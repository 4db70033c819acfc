/*
 * Mirrors each Boolean from the traffic plan flow into the traffic setting's checked flag, then
 * passes the same value to setCameraFollowing.
 */
package app.bellaza.routing

import kotlinx.coroutines.flow.FlowCollector

class TrafficPlanCollector(
    private val viewModel: RoutingViewModel,
) : FlowCollector<Boolean> {

    // ---- PUBLIC API ----

    override suspend fun emit(value: Boolean) {
        viewModel.applyState {
            copy(
                trafficSettingPlanUiModel = trafficSettingPlanUiModel.copy(isChecked = value)
            )
        }
        viewModel.setCameraFollowing(value)
    }
}
