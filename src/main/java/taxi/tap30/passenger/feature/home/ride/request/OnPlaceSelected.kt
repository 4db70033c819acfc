/*
 * Shows the pin, then passes the chosen search result to the screen's selection handler.
 */
package taxi.tap30.passenger.feature.home.ride.request

import search.SearchResult

private class OnPlaceSelected(
    private val screen: RideRequestScreen,
) : (SearchResult) -> Unit {
    override fun invoke(it: SearchResult) {
        screen.pinVisible = true
        screen.onSearchResultSelected(it)
    }
}
