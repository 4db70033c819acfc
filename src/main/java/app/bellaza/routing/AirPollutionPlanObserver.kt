/*
 * Collects the air pollution plan flow into a fresh AirPollutionPlanCollector; run stays suspended
 * while the collection lasts.
 */
package app.bellaza.routing

class AirPollutionPlanObserver(
    private val viewModel: RoutingViewModel,
) {

    // ---- PUBLIC API ----

    suspend fun run() {
        viewModel.airPollutionPlanFlowUseCase.execute()
            .collect(AirPollutionPlanCollector(viewModel))
    }
}
