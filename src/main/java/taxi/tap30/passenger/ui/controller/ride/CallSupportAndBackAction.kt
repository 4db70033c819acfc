/*
 * On one invocation, calls support and then presses back through the screen, in that order.
 */
package taxi.tap30.passenger.ui.controller.ride

class CallSupportAndBackAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.callSupport()
        screen.pressBackOnActivity()
    }
}
