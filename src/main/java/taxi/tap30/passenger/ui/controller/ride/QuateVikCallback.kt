package taxi.tap30.passenger.ui.controller.ride

/**
 * Share callback that passes the ride text unchanged to the screen's general share.
 */
internal class QuateVikCallback(private val screen: LegacyInRideScreen) : (String) -> Unit {
    override fun invoke(quateVikText: String) {
        screen.shareGeneral(quateVikText)
    }
}
