/*
 * Expands the search box and logs a tap-search-box analytics event.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import analytics.AnalyticsLogger
import events.SearchEvents
import ridepreview.search.SearchBoxState

private class SearchBoxExpandHandler(private val screen: RideRequestScreen) :
    (SearchBoxState) -> Unit {

    /**
     * The incoming state is ignored, and the box is always set to Expanded.
     */
    override fun invoke(state: SearchBoxState) {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
        AnalyticsLogger.log(SearchEvents.tapSearchBoxEvent)
    }
}
