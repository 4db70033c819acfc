/*
 * A callback that forwards a back action to the screen's onBackPressed.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

class BackPressAction(private val screen: SelectNewDestinationScreen) : () -> Unit {
    override fun invoke() {
        screen.onBackPressed()
    }
}
