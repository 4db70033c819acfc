/*
 * Opens the screen's menu through the same call as OpenMenuAction.
 */
package taxi.tap30.passenger.ui.controller.ride

class OpenMenuFromDrawerAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.openMenu()
    }
}
