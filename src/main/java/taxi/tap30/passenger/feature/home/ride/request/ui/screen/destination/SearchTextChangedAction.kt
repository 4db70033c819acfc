/*
 * Forwards each typed query, along with the current map location, to the search controller, then
 * logs a typing event.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import analytics.AnalyticsLogger
import searchevents.searchTypeEvent
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchTextChangedAction(private val screen: SelectNewDestinationScreen) : (String) -> Unit {
    override fun invoke(query: String) {
        // Every change is sent and logged, including an empty string.
        screen.searchBoxController.onSearchTextChanged(query, screen.mapStateManager.currentLocation().toLatLng())
        AnalyticsLogger.log(searchTypeEvent)
    }
}
