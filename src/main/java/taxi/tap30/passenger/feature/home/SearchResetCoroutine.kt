/*
 * Clears the search query when the search box is collapsed.
 */
package taxi.tap30.passenger.feature.home

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchResetCoroutine(
    private val searchBoxState: SearchBoxState,
    private val screen: SelectNewDestinationScreen
) {

    suspend operator fun invoke() {
        // When the box is in any other state, nothing changes; when collapsed, the empty query is
        // sent with the current map location converted to LatLng.
        if (searchBoxState == SearchBoxState.Collapsed) {
            screen.searchViewModel().onSearchTextChanged("", screen.mapStateManager.currentLocation().toLatLng())
        }
    }
}
