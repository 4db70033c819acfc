/*
 * Tells the screen's home view model that the BNPL reminder was seen.
 */
package taxi.tap30.passenger.feature.home.ride.request

class BnplReminderDismisser(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.remindBNPLSeen()
    }
}
