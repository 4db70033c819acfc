/*
 * Collapses the search box and resets the origin search by sending empty text with the map's
 * current location.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

private class SearchBoxCollapseAction(private val screen: RideRequestScreen) : () -> Unit {

    override fun invoke() {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        // The empty query clears the previous search text.
        screen.originStateViewModel.onSearchTextChanged(
            "",
            screen.mapStateManager.currentLocation().toLatLng(),
        )
    }
}
