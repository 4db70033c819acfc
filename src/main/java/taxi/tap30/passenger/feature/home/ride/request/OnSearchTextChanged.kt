/*
 * Forwards each text change to the search view model with the map's current location, then logs a
 * search-typing analytics event.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.AnalyticsLogger
import app.navigation.routes4.SearchAnalyticsEvents
import taxi.tap30.passenger.domain.entity.toLatLng

private class OnSearchTextChanged(private val screen: RideRequestScreen) : (String) -> Unit {
    override fun invoke(text: String) {
        screen.searchViewModel.onSearchTextChanged(text, screen.mapState.currentLocation().toLatLng())
        AnalyticsLogger.log(SearchAnalyticsEvents.searchTypeEvent)
    }
}
