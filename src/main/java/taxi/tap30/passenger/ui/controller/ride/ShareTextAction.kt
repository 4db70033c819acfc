/*
 * Passes the given ride text to the screen's share function.
 */
package taxi.tap30.passenger.ui.controller.ride

class ShareTextAction(private val screen: InRideRedesignScreen) : (String) -> Unit {
    override fun invoke(shareRideText: String) {
        screen.shareText(shareRideText)
    }
}
