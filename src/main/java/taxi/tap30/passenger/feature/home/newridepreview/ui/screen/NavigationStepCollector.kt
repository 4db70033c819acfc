/*
 * Applies one navigation step to the ride preview screen on the UI dispatcher, suspending until
 * the view update is done.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import kotlinx.coroutines.withContext
import ridepreviewnavigation.RidePreviewNavigationStep

internal class NavigationStepCollector(
    private val screen: RidePreviewScreen
) {

    suspend fun collect(step: RidePreviewNavigationStep) {
        withContext(screen.coroutineContexts.uiDispatcher()) {
            NavigationStepUiUpdate(screen, step).apply()
        }
    }
}
