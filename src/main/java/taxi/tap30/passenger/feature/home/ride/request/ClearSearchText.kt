/*
 * Collapses the search box, then clears the query, passing the map's current location converted to
 * a latitude/longitude value.
 */
package taxi.tap30.passenger.feature.home.ride.request

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

private class ClearSearchText(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        screen.searchViewModel.onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
    }
}
