/*
 * Whenever the map panel collapses, resets the search to an empty query at the map's current
 * location.
 */
package taxi.tap30.passenger.feature.home.destination

import panel.PanelState
import taxi.tap30.passenger.domain.entity.toLatLng

internal fun SelectNewDestinationScreen.handleMapPanelState(state: PanelState) {
    // Every other panel state is ignored.
    if (state == PanelState.Collapsed) {
        searchViewModel
            .onSearchTextChanged(
                "",
                mapState.currentLocation().toLatLng()
            )
    }
}
