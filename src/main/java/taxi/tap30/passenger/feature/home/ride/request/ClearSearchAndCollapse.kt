/*
 * Collapses the search box, then resets the search query to empty, using the map's current
 * location as the search position.
 */
package taxi.tap30.passenger.feature.home.ride.request

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

internal class ClearSearchAndCollapse(
    private val screen: RideRequestScreen
) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        screen.searchViewModel.onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
    }
}
