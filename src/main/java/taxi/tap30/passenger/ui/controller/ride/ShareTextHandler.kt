/*
 * Forwards the share text it receives to the screen's shareText.
 */
package taxi.tap30.passenger.ui.controller.ride

class ShareTextHandler(private val screen: InRideRedesignScreen) : (String) -> Unit {

    override fun invoke(shareRideText: String) = screen.shareText(shareRideText)

}
