/*
 * Presses back on the screen's activity, the same as ActivityBackPressAction, and is skipped when
 * there is no activity.
 */
package taxi.tap30.passenger.ui.controller.ride

class BackPressAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressed()
    }
}
