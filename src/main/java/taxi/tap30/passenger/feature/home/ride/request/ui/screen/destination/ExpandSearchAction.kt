/*
 * Opens the search box. It tells the controller that the search view exists, switches the box
 * state to Expanded, and then logs the tap event.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import analytics.AnalyticsLogger
import destinationevents.tapSearchBoxEvent
import ridepreview.search.SearchBoxState

class ExpandSearchAction(private val screen: SelectNewDestinationScreen) : () -> Unit {
    override fun invoke() {
        screen.searchBoxController.searchViewIsCreated()
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
        AnalyticsLogger.log(tapSearchBoxEvent)
    }
}
