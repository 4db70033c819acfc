/*
 * Resets the origin search text to empty, at the map's current location, only when the captured
 * state is Collapsed.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

private class SheetCollapsedSearchReset(
    private val state: SearchBoxState,
    private val screen: RideRequestScreen,
) {

    fun run() {
        // Any other state leaves the search untouched.
        if (state == SearchBoxState.Collapsed) {
            screen.originStateViewModel.onSearchTextChanged(
                "",
                screen.mapStateManager.currentLocation().toLatLng(),
            )
        }
    }
}
