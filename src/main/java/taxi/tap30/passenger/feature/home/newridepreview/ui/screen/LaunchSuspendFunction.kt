/*
 * Suspend block that ignores the coroutine scope it receives and calls onLaunch on the screen's
 * incentive view model.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import kotlinx.coroutines.CoroutineScope

internal class LaunchSuspendFunction(private val screen: RidePreviewScreen) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        screen.incentiveViewModel.onLaunch()
    }
}
