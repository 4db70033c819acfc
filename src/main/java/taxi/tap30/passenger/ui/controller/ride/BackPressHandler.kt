/*
 * Passes a back press on to the screen's activity, and does nothing while the screen has no
 * activity.
 */
package taxi.tap30.passenger.ui.controller.ride

internal class BackPressHandler(private val screen: LegacyInRideScreen) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressed()
    }
}
