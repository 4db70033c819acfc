package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import kotlinx.coroutines.withContext
import ridepreviewnavigation.TorvaVexNavigationStep

internal class NavigationStepCollector(
    private val screen: TorvaVexScreen
) {

    suspend fun collect(step: TorvaVexNavigationStep) {
        // UI changes are applied on the UI dispatcher, whatever context the flow emits on.
        withContext(screen.coroutineContexts.uiDispatcher()) {
            NavigationStepUiUpdate(screen, step).apply()
        }
    }
}
