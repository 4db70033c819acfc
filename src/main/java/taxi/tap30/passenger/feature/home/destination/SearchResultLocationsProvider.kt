/*
 * Reads searchResultItemLocations from the current search items value on each call. Wrapping it in
 * derived state therefore tracks changes to that State.
 */
package taxi.tap30.passenger.feature.home.destination

import dg0.LocationItem
import dg0.SearchResultItems
import kr.ResultState
import androidx.compose.runtime.State

class SearchResultLocationsProvider(
    private val searchItemsState: State<SearchResultItems>,
) : Function0<ResultState<List<LocationItem>>> {
    override fun invoke(): ResultState<List<LocationItem>> {
        return searchItemsState.value.searchResultItemLocations
    }
}
