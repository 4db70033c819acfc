/*
 * Opens destination editing on the screen, passing the given destination index and focus flag.
 */
package taxi.tap30.passenger.ui.controller.ride

class OpenEditDestinationAction(private val screen: InRideRedesignScreen) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, isFocus: Boolean) {
        screen.openEditDestination(index, isFocus)
    }
}
