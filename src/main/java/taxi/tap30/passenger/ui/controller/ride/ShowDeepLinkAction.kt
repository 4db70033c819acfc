/*
 * Asks the screen to show its deep link as a no-argument callback.
 */
package taxi.tap30.passenger.ui.controller.ride

class ShowDeepLinkAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.showDeepLink()
    }
}
