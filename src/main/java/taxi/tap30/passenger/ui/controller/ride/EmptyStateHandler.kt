package taxi.tap30.passenger.ui.controller.ride

import ridemodel.RideViewModel

/**
 * A single shared no-op that discards every ride state it receives.
 */
object EmptyStateHandler : (RideViewModel.State) -> Unit {
    override fun invoke(state: RideViewModel.State) = Unit
}
