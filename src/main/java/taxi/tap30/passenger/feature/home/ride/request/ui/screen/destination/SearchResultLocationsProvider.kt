/*
 * Returns the current search result locations from the search controller state. Because it is read
 * inside derivedStateOf, that read makes the results update when the state changes.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.compose.runtime.State
import common.RequestState
import search.SearchResultLocation
import search.SearchState

class SearchResultLocationsProvider(
    private val searchBoxControllerState: State<SearchState>,
) : () -> RequestState<List<SearchResultLocation>> {

    override fun invoke(): RequestState<List<SearchResultLocation>> {
        return searchBoxControllerState.value.searchResultItemLocations
    }
}
