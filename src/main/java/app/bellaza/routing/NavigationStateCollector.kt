/*
 * Reacts to tracking state emissions only when they are Inactive, turning each one into a call to
 * setRoutingActive.
 */
package app.bellaza.routing

import navigation.guidance.TrackingState
import kotlinx.coroutines.flow.FlowCollector

class NavigationStateCollector(
    private val viewModel: RoutingViewModel,
) : FlowCollector<TrackingState> {

    // ---- PUBLIC API ----

    override suspend fun emit(value: TrackingState) {
        when (value) {
            is TrackingState.Inactive -> {
                // The Inactive state's isFinished value goes straight through as the
                // routing-active argument.
                viewModel.setRoutingActive(value.isFinished)
            }

            else -> {
                // Ignore non-inactive tracking signals.
            }
        }
    }
}
