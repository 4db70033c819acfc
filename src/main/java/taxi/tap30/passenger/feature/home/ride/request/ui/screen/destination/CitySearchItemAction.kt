/*
 * Handles a tap on a city search result. It logs the click, sets the shared flag to true, queues
 * the item's camera as the pending suggestion, and then reapplies the map padding.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.compose.runtime.MutableState
import searchresult.CameraSuggestion
import searchresult.CitySearchItem

class CitySearchItemAction(
    private val screen: SelectNewDestinationScreen,
    private val state: MutableState<Boolean>
) : (CitySearchItem) -> Unit {
    override fun invoke(item: CitySearchItem) {
        screen.homeViewModel.logCitySearchItemClicked()
        StateSetter.set(state, true)
        screen.pendingSuggestion = CameraSuggestion(item.item.camera)
        // Both suggestion fields are set before applyMapPadding runs.
        screen.suggestionApplied = false
        screen.applyMapPadding()
    }
}
