/*
 * Sets the search box to Expanded whatever state is passed in, then logs the search-box tap event
 * to analytics.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.AnalyticsLogger
import pickupevents.PickupAnalyticsEvents
import ridepreview.search.SearchBoxState

private class OnSearchBoxExpanded(private val screen: RideRequestScreen) : (SearchBoxState) -> Unit {
    override fun invoke(searchBoxState: SearchBoxState) {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
        AnalyticsLogger.log(PickupAnalyticsEvents.tapSearchBoxEvent)
    }
}
