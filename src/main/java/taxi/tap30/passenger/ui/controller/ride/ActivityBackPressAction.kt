/*
 * Presses back on the screen's activity; does nothing while the screen has no activity.
 */
package taxi.tap30.passenger.ui.controller.ride

class ActivityBackPressAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressed()
    }
}
