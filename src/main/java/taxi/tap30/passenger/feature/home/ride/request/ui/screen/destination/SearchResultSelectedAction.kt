/*
 * Handles picking a search result. It collapses and clears the search box, then sets the shared
 * flag. It records the choice with the controller, analytics and the view model, and queues a
 * place suggestion for the map.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import geo.toCoordinates
import ridepreview.search.SearchBoxState
import searchevents.selectSearchResultEvent
import searchmodel.SearchResultModel
import searchresult.PlaceSuggestion
import app.search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchResultSelectedAction(
    private val screen: SelectNewDestinationScreen,
    private val state: MutableState<Boolean>
) : (SearchResultItem) -> Unit {
    override fun invoke(item: SearchResultItem) {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        // Clears the query with the current map location, in the same way as ResetSearchAction.
        screen.searchBoxController.onSearchTextChanged(
            "",
            screen.mapStateManager.currentLocation().toLatLng()
        )
        StateSetter.set(state, true)
        screen.searchBoxController.userSelectedResult(item)
        AnalyticsLogger.log(selectSearchResultEvent)
        // The view model and the pending suggestion both receive the item's id and its location
        // converted by toCoordinates.
        screen.homeViewModel.setSearchResult(
            SearchResultModel(
                item.id,
                item.location.toCoordinates()
            )
        )
        screen.pendingSuggestion = PlaceSuggestion(item.id, item.location.toCoordinates())
        // As in CitySearchItemAction, both suggestion fields are set before applyMapPadding runs.
        screen.suggestionApplied = false
        screen.applyMapPadding()
    }
}
