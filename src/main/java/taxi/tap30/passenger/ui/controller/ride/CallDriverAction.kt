/*
 * Wraps the screen's driver call as a no-argument callback for UI handlers.
 */
package taxi.tap30.passenger.ui.controller.ride

class CallDriverAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.callDriver()
    }
}
