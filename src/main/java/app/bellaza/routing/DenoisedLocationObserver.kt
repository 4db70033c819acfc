/*
 * Merges pending route location state with the application PiP mode flag through
 * DenoisedLocationFilter and hands every combined result to NoiseModeEmitter.
 */
package app.bellaza.routing

import kotlinx.coroutines.flow.combine

class DenoisedLocationObserver(
    private val viewModel: RoutingViewModel,
) {

    // ---- PUBLIC API ----

    suspend fun run() {
        // combine emits only once both flows have produced a value.
        viewModel.pendingRouteLocationState
            .combine(viewModel.applicationPipModeFlag, DenoisedLocationFilter())
            .collect(NoiseModeEmitter(viewModel))
    }
}
