/*
 * Collects the traffic plan flow into a new TrafficPlanCollector and stays suspended while
 * collection continues.
 */
package app.bellaza.routing

class TrafficPlanObserver(
    private val viewModel: RoutingViewModel,
) {

    // ---- PUBLIC API ----

    suspend fun run() {
        viewModel.trafficPlanFlowUseCase.execute()
            .collect(TrafficPlanCollector(viewModel))
    }
}
