package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.withContext
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler

class StateCollector(
    private val screen: TorvaVexScreen,
    private val handler: TorvaVexMapHandler
) {

    suspend operator fun invoke(it: String) {

        // The emitted value is ignored; the map handler is applied on the UI dispatcher.
        withContext(screen.coroutineContexts.uiDispatcher()) {
            screen.applyMapHandler(this@StateCollector.handler)
        }

    }

}
