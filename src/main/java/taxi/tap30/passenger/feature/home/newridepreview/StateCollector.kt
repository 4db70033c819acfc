/*
 * Applies the map handler to the screen on the screen's UI dispatcher.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.withContext
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler

class StateCollector(
    private val screen: RidePreviewScreen,
    private val handler: RidePreviewMapHandler
) {

    suspend operator fun invoke(it: String) {

        // The call suspends until the handler has been applied on the UI dispatcher.
        withContext(screen.coroutineContexts.uiDispatcher()) {
            screen.applyMapHandler(this@StateCollector.handler)
        }

    }

}
