/*
 * Tells the search view model that its view was created, then expands the search box and logs the
 * search-box tap event.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.AnalyticsLogger
import pickupevents.PickupAnalyticsEvents
import ridepreview.search.SearchBoxState

private class OnSearchBoxTapped(
    private val screen: RideRequestScreen,
) : () -> Unit {
    override fun invoke() {
        screen.searchViewModel.searchViewIsCreated()
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
        AnalyticsLogger.log(PickupAnalyticsEvents.tapSearchBoxEvent)
    }
}
