/*
 * Collapses the search box and clears its query, passing the current map location along with the
 * empty text.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

class ResetSearchAction(private val screen: SelectNewDestinationScreen) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        // Unlike CollapsedSearchResetCollector, this reset runs unconditionally.
        screen.searchBoxController.onSearchTextChanged(
            "",
            screen.mapStateManager.currentLocation().toLatLng()
        )
    }
}
