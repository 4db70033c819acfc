/*
 * Reacts to a home page item click by opening the home page in the screen's activity, whichever
 * item was clicked.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import taxi.tap30.passenger.datastore.HomePageItem

private class HomePageItemClickHandler(private val screen: HomeScreen) : (HomePageItem) -> Unit {
    override fun invoke(item: HomePageItem) {
        screen.fullPageNavigator.openHomePage(screen.requireActivity())
    }

}
