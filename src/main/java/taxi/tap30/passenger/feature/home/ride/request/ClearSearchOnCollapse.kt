/*
 * Clears the search text at the map's current location, but only when the state captured at
 * construction is Collapsed; any other state does nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

internal class ClearSearchOnCollapse(
    private val searchBoxState: SearchBoxState,
    private val screen: RideRequestScreen
) {
    suspend operator fun invoke() {
        if (searchBoxState == SearchBoxState.Collapsed) {
            screen.searchViewModel.onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
        }
    }
}
