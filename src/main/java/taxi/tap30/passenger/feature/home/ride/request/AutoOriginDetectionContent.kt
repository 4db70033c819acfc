/*
 * Shows the auto-origin-detection modal as a composable function object, passing whether the event
 * is still a Loading state and three callbacks. The first callback activates auto-origin status on
 * the view model. The second disables it and pops the back stack. The third opens the super app
 * from the screen's host activity.
 */
package taxi.tap30.passenger.feature.home.ride.request

import at.MainNavigator
import f20.AutoOriginDetectionModal
import k4.d0_2
import kr.Loading
import kr.ResultState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class AutoOriginDetectionContent(
    private val event: ResultState<Unit>,
    private val screen: RideRequestScreen,
    private val navController: d0_2,
    private val mainNavigator: MainNavigator
) : Function2<q0.n_2, Int, Unit> {
    override operator fun invoke(composer: q0.n_2, changed: Int) {
        // The modal is skipped only when the composer allows skipping and the change flags report
        // no new input; otherwise it is drawn inside an optional trace section.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1757673737, changed, -1, "taxi.tap30.passenger.feature.home.ride.request.RideRequestScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RideRequestScreen.kt:744)")
            }
            AutoOriginDetectionModal(event is Loading, {
                screen.rideRequestViewModel.activeAutoOriginStatus()
            }, {
                // The status is disabled before popBackStack, so the call runs while this
                // destination is still on the stack.
                screen.rideRequestViewModel.disableAutoOriginStatus()
                navController.popBackStack()
            }, {
                mainNavigator.navigateToSuperApp(screen.requireActivity())
            }, null, composer, 0, 16)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
