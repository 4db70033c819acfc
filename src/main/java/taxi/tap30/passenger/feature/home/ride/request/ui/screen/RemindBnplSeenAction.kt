/*
 * Forwards a no-argument callback to the home view model's remindBNPLSeen.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

class RemindBnplSeenAction(private val parentFragment: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        parentFragment.homeViewModel.remindBNPLSeen()
    }
}
