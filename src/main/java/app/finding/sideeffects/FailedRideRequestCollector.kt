/*
 * Reacts to failed ride-request states: when one carries a failure deep link and an activity
 * exists, it navigates to the ride request preview.
 */
package app.finding.sideeffects

import android.app.Activity
import app.feature.findingdriver.FindingDriverRequestFailedViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.navigator.SollafenNavigator as TapsiNavigator

class FailedRideRequestCollector(
    private val activity: Activity?,
    private val sollafenNavigator: TapsiNavigator
) : FlowCollector<FindingDriverRequestFailedViewModel.State> {
    override suspend fun emit(state: FindingDriverRequestFailedViewModel.State) {
        // A null link means there is nothing to navigate to, so the state is skipped.
        val onRideRequestFailedDeepLink = state.onRideRequestFailedDeepLink ?: return
        activity?.let { navigateToRideRequestScreen(it, sollafenNavigator, onRideRequestFailedDeepLink) }
    }
}
