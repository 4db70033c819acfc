package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer

/**
 * sets up the flows that provide the title shown on the map pin.
 *
 * the flows are:
 *
 * 1. selected origin text
 * 2. nearby location title
 * 3. current hint text, if any
 */
class MapPinTitleFlowsSetup(private val container: MapPinContainer, private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        val reGeocodedLocation = screen.selectedOriginText
        val hintLiveData = screen.originInputView.hintLiveData.asFlow()
        // Only text hints yield a title; every other hint kind maps to null.
        val hintFlow = hintLiveData.map { hint ->
            (hint as? MapPinView.Hint.Text)?.text
        }
        val nearbyLocationFlow = screen.favoriteMarkerContainer.nearbyFlow()
        // Argument order is origin text, nearby title, then hint, matching the list above.
        container.setTitleFlows(reGeocodedLocation, nearbyLocationFlow, hintFlow)
    }
}
