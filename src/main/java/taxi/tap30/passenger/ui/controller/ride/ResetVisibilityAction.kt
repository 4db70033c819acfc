/*
 * Runs the screen's bottom-bar visibility change as a no-argument callback.
 */
package taxi.tap30.passenger.ui.controller.ride

class ResetVisibilityAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.changeVisibilityBottomBar()
    }
}
