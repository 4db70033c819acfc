/*
 * Feeds the navigation view model's current-step flow into a new NavigationStepCollector per step
 * until cancelled.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import kotlinx.coroutines.flow.collectLatest

internal class NavigationStepFlowCollector(
    private val screen: RidePreviewScreen
) {

    suspend fun run() {
        // A newer step cancels the handling of the previous one, so an update still waiting for
        // the UI dispatcher can be dropped.
        screen.navigationViewModel.ridePreviewNavigationCurrentStepFlow.collectLatest {
            NavigationStepCollector(screen).collect(it)
        }
    }
}
