/*
 * Clears the search query only when the box state captured at construction is Collapsed.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

class CollapsedSearchResetCollector(
    private val state: SearchBoxState,
    private val screen: SelectNewDestinationScreen
) {
    fun reset() {
        if (state == SearchBoxState.Collapsed) {
            // Sends an empty query together with the current map location. Any other state leaves
            // the text unchanged.
            screen.searchBoxController.onSearchTextChanged("", screen.mapStateManager.currentLocation().toLatLng())
        }
    }
}
