/*
 * Passes the chosen entrance index directly to selectEntrance on the search controller.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

class EntranceSelectedAction(private val screen: SelectNewDestinationScreen) : (Int) -> Unit {
    override fun invoke(index: Int) {
        screen.searchController.selectEntrance(index)
    }
}
