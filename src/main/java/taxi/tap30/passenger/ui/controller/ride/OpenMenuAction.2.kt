/*
 * Opens the screen's menu as a no-argument callback.
 */
package taxi.tap30.passenger.ui.controller.ride

class OpenMenuAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.openMenu()
    }
}
