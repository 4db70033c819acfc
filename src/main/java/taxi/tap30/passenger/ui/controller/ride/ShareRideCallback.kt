package taxi.tap30.passenger.ui.controller.ride

/**
 * Share callback that passes the ride text unchanged to the screen's general share.
 */
internal class ShareRideCallback(private val screen: LegacyInRideScreen) : (String) -> Unit {
    override fun invoke(shareRideText: String) {
        screen.shareGeneral(shareRideText)
    }
}
